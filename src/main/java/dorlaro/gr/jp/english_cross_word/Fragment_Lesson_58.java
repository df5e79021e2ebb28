/*
 * Runs one crossword lesson screen. onCreate reads the answers saved for this lesson from
 * app-private storage. onCreateView wires 49 letter cells to their expected letters, their hint
 * words, answer-check listeners and focus-advance listeners, then puts the saved letters back.
 * onPause writes the cells out again and stores the completion figure in shared preferences.
 * Letters come from a phone-style keypad of buttons: pressing a key relabels its neighbours, a
 * drag of more than 100 pixels left, up or (on two keys) right picks a neighbour's letter, and
 * lifting the finger sends a delete and then a shifted letter key event to the activity.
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
 * Holds the view references and touch state for one lesson screen. The lifecycle callbacks depend
 * on their order: onCreate fills all_enteredText_before, onCreateView uses it to refill the cells
 * once every listener exists, and onPause turns the cells into all_enteredText_now and the file
 * that the next onCreate reads. The key listeners are anonymous inner classes, so they read and
 * write this instance's touch fields directly.
 */
public class Fragment_Lesson_58 extends Fragment {

    /**
     * Root of the inflated layout. Every findViewById in onCreateView searches it, and the same
     * view object is handed to each Check_Answer instance.
     */
    private View view;
    /**
     * Set from getActivity() in onCreateView and passed to every listener built there. onPause
     * uses it to open the save file, while the touch handlers and the preference code call
     * getActivity() again each time.
     */
    private Activity activity;
    /**
     * Both strings use one character per cell, in list_all_editText order, with "0" for an empty
     * cell. For example, a grid whose only filled cell is the first, holding S, is stored as S
     * followed by 48 zeros. The before value comes from the file in onCreate; the now value is
     * rebuilt in onPause.
     */
    private String all_enteredText_before,all_enteredText_now;
    //キーボード用の変数
    private float currentX;
    /**
     * currentX and currentY hold the release or cancel point of the latest key gesture, in pixels
     * relative to the touched key. They are compared with the touch-down point to choose which
     * letter to send.
     */
    private float currentY;
    /**
     * firstTouchX and firstTouchY are written by whichever key receives ACTION_DOWN, so all the
     * keys share one start point. A new gesture on any key overwrites the start of the previous
     * one.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * currentX_moving and currentY_moving are the latest ACTION_MOVE position. They are used only
     * to highlight the letter that a release at that point would send, and never decide the letter
     * themselves.
     */
    private float currentX_moving;
    private float currentY_moving;
    //すべてのEditTextをまとめたリスト
    private ArrayList<EditText> list_all_editText;
    /**
     * Shows progress. Besides being passed to the answer checkers, it is parsed in onPause, which
     * expects either the text CLEARED or a number followed by a percent sign.
     */
    private TextView percentage_textView;
    private GridLayout mainGridLayout;
    /**
     * lesson_num becomes the preference key "58" in onPause. soundId_back is the handle that
     * Music_Assets.loadSound returns in onResume; the back button plays it.
     */
    private int lesson_num=58,soundId_back;

    /**
     * Returns a fragment with an empty argument bundle, so getArguments() is non-null but carries
     * no values.
     */
    public static Fragment_Lesson_58 newInstance() {
        Fragment_Lesson_58 fragment = new Fragment_Lesson_58();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the answers saved by the last onPause of this lesson before the view exists, so
     * onCreateView can put them back. The file name is fixed for the lesson, so this screen reads
     * and writes the same file on every visit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        //読み込んだ値を代入する変数
        StringBuffer str = new StringBuffer();
        //保存されたEditTextの入力を読み込む
        try {
            //保存された回答を読み込む
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_58_entered_answer.dat")));
            // readLine strips line terminators. onPause writes the string with no newline, so the
            // file normally yields a single line, which is appended whole.
            while(reader.ready()){
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // On the first visit no file exists yet. The exception is printed and str stays empty,
            // so the first branch below runs.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, from a missing or empty file, leaves all_enteredText_before as "", and
        // onCreateView then skips restoring the cells.
        if(str.toString().length()==0){
            Log.d("test","1st");
            all_enteredText_before="";

        } else {
            Log.d("test","2nd");
            all_enteredText_before=str.toString();

        }
    }

    /**
     * Builds the whole screen in one pass. It looks up the 49 cells and the keyboard buttons,
     * defines the answers and the hint words, attaches listeners, refills the saved letters and
     * installs a touch listener on each key. Listeners are attached before the refill, so the
     * text-change listeners see the restored letters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_58, container, false);

        //全EditText、TextViewの取得
        EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        EditText editText5 = (EditText) view.findViewById(R.id.editText5);
        EditText editText6 = (EditText) view.findViewById(R.id.editText6);
        EditText editText7 = (EditText) view.findViewById(R.id.editText7);
        EditText editText8 = (EditText) view.findViewById(R.id.editText8);
        EditText editText9 = (EditText) view.findViewById(R.id.editText9);
        EditText editText10 = (EditText) view.findViewById(R.id.editText10);
        EditText editText11 = (EditText) view.findViewById(R.id.editText11);
        EditText editText12 = (EditText) view.findViewById(R.id.editText12);
        EditText editText13 = (EditText) view.findViewById(R.id.editText13);
        EditText editText14 = (EditText) view.findViewById(R.id.editText14);
        EditText editText15 = (EditText) view.findViewById(R.id.editText15);
        EditText editText16 = (EditText) view.findViewById(R.id.editText16);
        EditText editText17 = (EditText) view.findViewById(R.id.editText17);
        EditText editText18 = (EditText) view.findViewById(R.id.editText18);
        EditText editText19 = (EditText) view.findViewById(R.id.editText19);
        EditText editText20 = (EditText) view.findViewById(R.id.editText20);
        EditText editText21 = (EditText) view.findViewById(R.id.editText21);
        EditText editText22 = (EditText) view.findViewById(R.id.editText22);
        EditText editText23 = (EditText) view.findViewById(R.id.editText23);
        EditText editText24 = (EditText) view.findViewById(R.id.editText24);
        EditText editText25 = (EditText) view.findViewById(R.id.editText25);
        EditText editText26 = (EditText) view.findViewById(R.id.editText26);
        EditText editText27 = (EditText) view.findViewById(R.id.editText27);
        EditText editText28 = (EditText) view.findViewById(R.id.editText28);
        EditText editText29 = (EditText) view.findViewById(R.id.editText29);
        EditText editText30 = (EditText) view.findViewById(R.id.editText30);
        EditText editText31 = (EditText) view.findViewById(R.id.editText31);
        EditText editText32 = (EditText) view.findViewById(R.id.editText32);
        EditText editText33 = (EditText) view.findViewById(R.id.editText33);
        EditText editText34 = (EditText) view.findViewById(R.id.editText34);
        EditText editText35 = (EditText) view.findViewById(R.id.editText35);
        EditText editText36 = (EditText) view.findViewById(R.id.editText36);
        EditText editText37 = (EditText) view.findViewById(R.id.editText37);
        EditText editText38 = (EditText) view.findViewById(R.id.editText38);
        EditText editText39 = (EditText) view.findViewById(R.id.editText39);
        EditText editText40 = (EditText) view.findViewById(R.id.editText40);
        EditText editText41 = (EditText) view.findViewById(R.id.editText41);
        EditText editText42 = (EditText) view.findViewById(R.id.editText42);
        EditText editText43 = (EditText) view.findViewById(R.id.editText43);
        EditText editText44 = (EditText) view.findViewById(R.id.editText44);
        EditText editText45 = (EditText) view.findViewById(R.id.editText45);
        EditText editText46 = (EditText) view.findViewById(R.id.editText46);
        EditText editText47 = (EditText) view.findViewById(R.id.editText47);
        EditText editText48 = (EditText) view.findViewById(R.id.editText48);
        EditText editText49 = (EditText) view.findViewById(R.id.editText49);


        // TYPE_NULL marks the cells as non-text for the input method, so the system soft
        // keyboard's text entry is not offered for them. Letters typed on this screen come from
        // the key events that the custom keys below dispatch to the activity.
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
        editText45.setInputType(InputType.TYPE_NULL);
        editText46.setInputType(InputType.TYPE_NULL);
        editText47.setInputType(InputType.TYPE_NULL);
        editText48.setInputType(InputType.TYPE_NULL);
        editText49.setInputType(InputType.TYPE_NULL);

        // The hint area is only handed to the focus and click listeners below; this method itself
        // never writes text to it.
        TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        // Kept in a field as well as passed on, because onPause reads its text after the view has
        // been built.
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);

        // Leaving the lesson swaps in the lesson selection list. The transaction is committed
        // without addToBackStack, so this fragment is removed rather than kept on a fragment back
        // stack.
        Button back_button = (Button)view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is set in onResume, which runs before the screen can take a tap.
                Music_Assets.playSound(soundId_back);

                Fragment fragment = Fragment_lesson_selection_list.newInstance();

                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // Replacing the content container removes this fragment. That runs onPause, which
                // saves the current cells and the progress figure before the list appears.
                ft.replace(R.id.fragment_content, fragment);
                ft.commit();
            }
        });


        // Captured before any listener is built, because every listener constructor below takes
        // it.
        activity = getActivity();

        //アクティビティ全体で扱うリストにEditTextを追加
        list_all_editText = new ArrayList<>();
        // The order of this list is the index order used everywhere. Position i is compared with
        // all_answer[i], filled from character i of the saved string, and written back as
        // character i in onPause. Reordering these adds would move every saved letter into a
        // different cell.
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
        list_all_editText.add(editText48);
        list_all_editText.add(editText49);

        //各EditTextの答えを設定
        String[] all_answer = new String[49];
        // all_answer[i] is the expected letter for list position i, which is editText(i+1). The
        // array must keep exactly 49 entries to line up with the list. The after-load check that
        // follows receives the list, this array, the progress view and the activity, before any
        // saved letters are put back.
        all_answer[0]="S";
        all_answer[1]="O";
        all_answer[2]="U";
        all_answer[3]="T";
        all_answer[4]="H";
        all_answer[5]="A";
        all_answer[6]="P";
        all_answer[7]="A";
        all_answer[8]="S";
        all_answer[9]="P";
        all_answer[10]="Y";
        all_answer[11]="I";
        all_answer[12]="L";
        all_answer[13]="A";
        all_answer[14]="R";
        all_answer[15]="F";
        all_answer[16]="A";
        all_answer[17]="T";
        all_answer[18]="H";
        all_answer[19]="E";
        all_answer[20]="R";
        all_answer[21]="I";
        all_answer[22]="I";
        all_answer[23]="E";
        all_answer[24]="A";
        all_answer[25]="T";
        all_answer[26]="H";
        all_answer[27]="E";
        all_answer[28]="Y";
        all_answer[29]="A";
        all_answer[30]="D";
        all_answer[31]="R";
        all_answer[32]="B";
        all_answer[33]="L";
        all_answer[34]="E";
        all_answer[35]="E";
        all_answer[36]="D";
        all_answer[37]="K";
        all_answer[38]="I";
        all_answer[39]="C";
        all_answer[40]="K";
        all_answer[41]="T";
        all_answer[42]="I";
        all_answer[43]="E";
        all_answer[44]="S";
        all_answer[45]="H";
        all_answer[46]="E";
        all_answer[47]="E";
        all_answer[48]="P";




        //読み込み後の回答状態を確認する
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView,activity).check();



        //ヒント文
        String hintmessage1 = getResources().getString(R.string.hint_58_1);
        // The fourteen hint strings, hint_58_1 to hint_58_14, pair by number with list_1 to
        // list_14 through the Item_Data objects below.
        String hintmessage2 = getResources().getString(R.string.hint_58_2);
        String hintmessage3 = getResources().getString(R.string.hint_58_3);
        String hintmessage4 = getResources().getString(R.string.hint_58_4);
        String hintmessage5 = getResources().getString(R.string.hint_58_5);
        String hintmessage6 = getResources().getString(R.string.hint_58_6);
        String hintmessage7 = getResources().getString(R.string.hint_58_7);
        String hintmessage8 = getResources().getString(R.string.hint_58_8);
        String hintmessage9 = getResources().getString(R.string.hint_58_9);
        String hintmessage10 = getResources().getString(R.string.hint_58_10);
        String hintmessage11 = getResources().getString(R.string.hint_58_11);
        String hintmessage12 = getResources().getString(R.string.hint_58_12);
        String hintmessage13 = getResources().getString(R.string.hint_58_13);
        String hintmessage14 = getResources().getString(R.string.hint_58_14);

        //各Dataに対するEditTextのリストを作成
        List<EditText> list_1 = new ArrayList<>();
        // Each list is one word, with its cells in reading order. Traced through all_answer,
        // list_1 (cells 1, 7, 12, 15, 22 and 26, at indices 0, 6, 11, 14, 21 and 25) spells
        // SPIRIT. Cell 1 is also the first cell of list_2, and both words need S there.
        list_1.add(editText1);
        list_1.add(editText7);
        list_1.add(editText12);
        list_1.add(editText15);
        list_1.add(editText22);
        list_1.add(editText26);

        List<EditText> list_2 = new ArrayList<>();
        // list_2 holds cells 1 to 5, which give SOUTH at indices 0 to 4.
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);
        list_2.add(editText5);

        List<EditText> list_3 = new ArrayList<>();
        // list_3 holds cells 5, 8, 13 and 18, which spell HALT. Cell 5 is shared with SOUTH, and
        // both words need H there.
        list_3.add(editText5);
        list_3.add(editText8);
        list_3.add(editText13);
        list_3.add(editText18);

        List<EditText> list_4 = new ArrayList<>();
        // Cells 6 and 9 give AS. Cell 9 also starts list_5.
        list_4.add(editText6);
        list_4.add(editText9);

        List<EditText> list_5 = new ArrayList<>();
        // list_5 holds cells 9 to 11, which give SPY at indices 8 to 10.
        list_5.add(editText9);
        list_5.add(editText10);
        list_5.add(editText11);

        List<EditText> list_6 = new ArrayList<>();
        // list_6 runs through cells 10, 14, 21, 25, 31 and 36 and spells PARADE. It crosses SPY at
        // cell 10 (P), FATHER at cell 21 (R) and list_11 at cell 36 (E).
        list_6.add(editText10);
        list_6.add(editText14);
        list_6.add(editText21);
        list_6.add(editText25);
        list_6.add(editText31);
        list_6.add(editText36);

        List<EditText> list_7 = new ArrayList<>();
        // list_7 spells FIERCE. It crosses FATHER at cell 16 (F), THEY at cell 28 (E) and KICK at
        // cell 40 (C).
        list_7.add(editText16);
        list_7.add(editText23);
        list_7.add(editText28);
        list_7.add(editText32);
        list_7.add(editText40);
        list_7.add(editText44);

        List<EditText> list_8 = new ArrayList<>();
        // list_8 holds cells 16 to 21 and spells FATHER. It shares T with HALT at cell 18, H with
        // HEALTH at cell 19 and R with PARADE at cell 21.
        list_8.add(editText16);
        list_8.add(editText17);
        list_8.add(editText18);
        list_8.add(editText19);
        list_8.add(editText20);
        list_8.add(editText21);

        List<EditText> list_9 = new ArrayList<>();
        // list_9 spells HEALTH. It crosses FATHER at cell 19 (H), BLEED at cell 34 (L) and SHEEP
        // at cell 46 (H).
        list_9.add(editText19);
        list_9.add(editText24);
        list_9.add(editText30);
        list_9.add(editText34);
        list_9.add(editText42);
        list_9.add(editText46);

        List<EditText> list_10 = new ArrayList<>();
        // list_10 holds cells 26 to 29 and spells THEY. Its first cell is the last T of SPIRIT.
        list_10.add(editText26);
        list_10.add(editText27);
        list_10.add(editText28);
        list_10.add(editText29);

        List<EditText> list_11 = new ArrayList<>();
        // list_11 holds cells 33 to 37 and spells BLEED. Its last cell, D, also starts list_12.
        list_11.add(editText33);
        list_11.add(editText34);
        list_11.add(editText35);
        list_11.add(editText36);
        list_11.add(editText37);

        List<EditText> list_12 = new ArrayList<>();
        // list_12 spells DIP. It shares D with BLEED at cell 37 and P with SHEEP at cell 49.
        list_12.add(editText37);
        list_12.add(editText43);
        list_12.add(editText49);

        List<EditText> list_13 = new ArrayList<>();
        // list_13 holds cells 38 to 41 and spells KICK.
        list_13.add(editText38);
        list_13.add(editText39);
        list_13.add(editText40);
        list_13.add(editText41);

        List<EditText> list_14 = new ArrayList<>();
        // list_14 holds cells 45 to 49 and spells SHEEP.
        list_14.add(editText45);
        list_14.add(editText46);
        list_14.add(editText47);
        list_14.add(editText48);
        list_14.add(editText49);

        //各Dataに対するデータリストを作成
        Item_Data data_1 = new Item_Data();
        // Each Item_Data pairs one word's cell list with its hint text. The fourteen objects are
        // shared by reference among the listeners of every cell in that word.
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
        Item_Data data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);
        Item_Data data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);
        Item_Data data_13 = new Item_Data();
        data_13.setEditTexts_list(list_13);
        data_13.setHint_message(hintmessage13);
        Item_Data data_14 = new Item_Data();
        data_14.setEditTexts_list(list_14);
        data_14.setHint_message(hintmessage14);

        //フォーカス時・クリック時のヒント表示処理
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_2,editText1, list_all_editText, hint_textView,activity){});
        // A cell where two words cross gets both of its words, plus a click listener. In every
        // two-word pair here, the first item is the word whose cells are numbered with gaps
        // (list_1 for cell 1) and the second is the word with consecutive numbers (list_2). The
        // sixteen such cells are 1, 5, 9, 10, 16, 18, 19, 21, 26, 28, 34, 36, 37, 40, 46 and 49.
        editText1.setOnClickListener(new customClickListener_1(data_1,data_2,editText1, hint_textView,activity){});
        // A cell that belongs to only one word gets a single Item_Data and no click listener.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText2, list_all_editText, hint_textView,activity){});
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText3, list_all_editText, hint_textView,activity){});
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText4, list_all_editText, hint_textView,activity){});
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_2,editText5, list_all_editText, hint_textView,activity){});
        editText5.setOnClickListener(new customClickListener_1(data_3,data_2,editText5, hint_textView,activity){});
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText6, list_all_editText, hint_textView,activity){});
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText7, list_all_editText, hint_textView,activity){});
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText8, list_all_editText, hint_textView,activity){});
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,data_5,editText9, list_all_editText, hint_textView,activity){});
        editText9.setOnClickListener(new customClickListener_1(data_4,data_5,editText9, hint_textView,activity){});
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_5,editText10, list_all_editText, hint_textView,activity){});
        editText10.setOnClickListener(new customClickListener_1(data_6,data_5,editText10, hint_textView,activity){});
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText11, list_all_editText, hint_textView,activity){});
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText12, list_all_editText, hint_textView,activity){});
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText13, list_all_editText, hint_textView,activity){});
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText14, list_all_editText, hint_textView,activity){});
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText15, list_all_editText, hint_textView,activity){});
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_8,editText16, list_all_editText, hint_textView,activity){});
        editText16.setOnClickListener(new customClickListener_1(data_7,data_8,editText16, hint_textView,activity){});
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText17, list_all_editText, hint_textView,activity){});
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_8,editText18, list_all_editText, hint_textView,activity){});
        editText18.setOnClickListener(new customClickListener_1(data_3,data_8,editText18, hint_textView,activity){});
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_8,editText19, list_all_editText, hint_textView,activity){});
        editText19.setOnClickListener(new customClickListener_1(data_9,data_8,editText19, hint_textView,activity){});
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText20, list_all_editText, hint_textView,activity){});
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_8,editText21, list_all_editText, hint_textView,activity){});
        editText21.setOnClickListener(new customClickListener_1(data_6,data_8,editText21, hint_textView,activity){});
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText22, list_all_editText, hint_textView,activity){});
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText23, list_all_editText, hint_textView,activity){});
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText24, list_all_editText, hint_textView,activity){});
        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText25, list_all_editText, hint_textView,activity){});
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_10,editText26, list_all_editText, hint_textView,activity){});
        editText26.setOnClickListener(new customClickListener_1(data_1,data_10,editText26, hint_textView,activity){});
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText27, list_all_editText, hint_textView,activity){});
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_10,editText28, list_all_editText, hint_textView,activity){});
        editText28.setOnClickListener(new customClickListener_1(data_7,data_10,editText28, hint_textView,activity){});
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText29, list_all_editText, hint_textView,activity){});
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText30, list_all_editText, hint_textView,activity){});
        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText31, list_all_editText, hint_textView,activity){});
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText32, list_all_editText, hint_textView,activity){});
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText33, list_all_editText, hint_textView,activity){});
        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_11,editText34, list_all_editText, hint_textView,activity){});
        editText34.setOnClickListener(new customClickListener_1(data_9,data_11,editText34, hint_textView,activity){});
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText35, list_all_editText, hint_textView,activity){});
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_11,editText36, list_all_editText, hint_textView,activity){});
        editText36.setOnClickListener(new customClickListener_1(data_6,data_11,editText36, hint_textView,activity){});
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,data_11,editText37, list_all_editText, hint_textView,activity){});
        editText37.setOnClickListener(new customClickListener_1(data_12,data_11,editText37, hint_textView,activity){});
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText38, list_all_editText, hint_textView,activity){});
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText39, list_all_editText, hint_textView,activity){});
        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_13,editText40, list_all_editText, hint_textView,activity){});
        editText40.setOnClickListener(new customClickListener_1(data_7,data_13,editText40, hint_textView,activity){});
        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText41, list_all_editText, hint_textView,activity){});
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText42, list_all_editText, hint_textView,activity){});
        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText43, list_all_editText, hint_textView,activity){});
        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText44, list_all_editText, hint_textView,activity){});
        editText45.setOnFocusChangeListener(new customFocusChangeListener_1(data_14,editText45, list_all_editText, hint_textView,activity){});
        editText46.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_14,editText46, list_all_editText, hint_textView,activity){});
        editText46.setOnClickListener(new customClickListener_1(data_9,data_14,editText46, hint_textView,activity){});
        editText47.setOnFocusChangeListener(new customFocusChangeListener_1(data_14,editText47, list_all_editText, hint_textView,activity){});
        editText48.setOnFocusChangeListener(new customFocusChangeListener_1(data_14,editText48, list_all_editText, hint_textView,activity){});
        editText49.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,data_14,editText49, list_all_editText, hint_textView,activity){});
        editText49.setOnClickListener(new customClickListener_1(data_12,data_14,editText49, hint_textView,activity){});



        //タイピング時の処理
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        // Every cell, editText1 included, gets its own Check_Answer built from the same shared
        // list, answer array, progress view, activity and root view. So whichever cell changes,
        // its listener holds references to the whole grid.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText43.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText44.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText45.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText46.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText47.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText48.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});
        editText49.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity, view){});

        //次のEditTextにフォーカスさせる処理
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText7, editText2,activity){});
        // These listeners are added after Check_Answer on the same cells, so the checker comes
        // first in each cell's listener order. The first cell argument is the watched cell and the
        // cells after it are the targets passed for it; for cell 2 the target is cell 3, the next
        // letter of SOUTH.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5,activity){});
        // Cell 5 ends SOUTH but continues down HALT, so its single target is cell 8, the next HALT
        // cell.
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText8,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText9,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText13,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText15,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText18,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText21,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText12,activity){});
        // Cells with two targets are crossings where both words continue past the cell. Cell 10
        // leads to cell 14 in PARADE and to cell 11 in SPY. Cells 11, 29, 41, 44 and 49 get no
        // listener of this kind, and each is the last cell of every word that contains it.
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText14,editText11,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText22,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText21,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText23,editText17,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText18,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText19,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText24,editText20,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText25,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText26,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText28,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText30,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText31,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText27,activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText28,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText32,editText29,activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText34,activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText36,activity){});
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText40,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34,activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText42,editText35,activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37,activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText43,activity){});
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39,activity){});
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40,activity){});
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText41,editText44,activity){});
        editText42.addTextChangedListener(new Next_focus_item(editText42, editText46,activity){});
        editText43.addTextChangedListener(new Next_focus_item(editText43, editText49,activity){});
        editText45.addTextChangedListener(new Next_focus_item(editText45, editText46,activity){});
        editText46.addTextChangedListener(new Next_focus_item(editText46, editText47,activity){});
        editText47.addTextChangedListener(new Next_focus_item(editText47, editText48,activity){});
        editText48.addTextChangedListener(new Next_focus_item(editText48, editText49,activity){});

        //保存された文字が存在する場合のみ以下を実行
        if(all_enteredText_before.length()!=0){
            // Runs only when onCreate found saved text. Character i of the string fills list
            // position i, so the loop expects one character per cell for all 49 cells, as onPause
            // writes it.
            for(int i=0;i<list_all_editText.size();i++){
                // "0" marks a cell that was saved empty, and such a cell is cleared. For example,
                // saved text beginning S0U puts S in cell 1, leaves cell 2 blank and puts U in
                // cell 3.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // setText fires the TextWatchers added above, so the checking and focus-moving
                    // listeners run for each restored letter. The white background and clearFocus
                    // are applied after those listeners, in both branches.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        //カスタムキーボード用
        //キーボードの各ボタン
        final Button button1 = (Button)view.findViewById(R.id.button1);
        // button1 to button9 form a phone-style keypad. The resting labels restored on release are
        // ABC on 2, DEF on 3, GHI on 4, JKL on 5, MNO on 6, PQRS on 7, TUV on 8, WXYZ on 9, and an
        // empty label on button1. While a key is held, neighbouring buttons are relabelled to show
        // the letters a drag toward them would send.
        final Button button2 = (Button)view.findViewById(R.id.button2);
        final Button button3 = (Button)view.findViewById(R.id.button3);
        final Button button4 = (Button)view.findViewById(R.id.button4);
        final Button button5 = (Button)view.findViewById(R.id.button5);
        final Button button6 = (Button)view.findViewById(R.id.button6);
        final Button button7 = (Button)view.findViewById(R.id.button7);
        final Button button8 = (Button)view.findViewById(R.id.button8);
        final Button button9 = (Button)view.findViewById(R.id.button9);

        // The _1 buttons are extra letter slots beside keys 2, 3, 4, 7 and 9. The first four are
        // shown only while their key is pressed. button9_1 rests labelled DELETE and has its own
        // listener, which sends a delete.
        final Button button2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button9_1 = (Button)view.findViewById(R.id.button9_1);


        //各ボタンに対するリスナーをセット
        //button2
        button2.setOnTouchListener(new View.OnTouchListener() {
            // Key 2 sends A on a plain release. It sends B after a drag of more than 100 pixels
            // left (shown on button1) and C after a drag of more than 100 pixels up (shown on
            // button2_1). The other keys follow the same down, move, up and cancel pattern with
            // their own letters and neighbours.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared with the plain action constants. Only DOWN, UP, MOVE and
                // CANCEL have cases; any other action falls through to return true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        // getX and getY give pixels relative to this key. Later points in the same
                        // gesture therefore measure how far the finger has travelled from here,
                        // even beyond the key's bounds.
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        // This key gives itself the touched drawable on press, like the other
                        // keys.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The key's own label shrinks to its centre letter, while the left and up
                        // letters appear on the neighbour buttons that a drag would highlight.
                        button2.setText("A");
                        button1.setText("B");
                        button2_1.setVisibility(View.VISIBLE);
                        button2_1.setText("C");
                        // Every key that is not a target of this gesture is tinted with the
                        // concealed colour. setBackgroundColor replaces the border drawable, which
                        // is why release and cancel set keyboard_border_normal back on each of
                        // these buttons.
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        // The release point is compared with the stored start point. Left is
                        // tested before up, so a drag that is more than 100 pixels left and also
                        // more than 100 pixels up counts as left.
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The labels return to the resting keypad state before the key event is
                        // sent, whichever letter is chosen.
                        button2.setText("ABC");
                        button1.setText("");
                        button2_1.setText("");
                        button2_1.setVisibility(View.INVISIBLE);

                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Worked example: pressed at x=150, y=60. A release at x=40 gives 150 >
                        // 140, so B is sent. A release at x=140, y=-50 fails the left test (150 >
                        // 240 is false) and passes the up test (60 > 50), so C is sent. A release
                        // within 100 pixels on both axes sends A.
                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // A delete goes to the activity first and the letter second, so a cell
                            // that already holds one letter ends up with the new letter in its
                            // place. Both are key-down events only. The activity passes them
                            // toward the view that has focus, so the letter lands in the focused
                            // cell.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            // The last two arguments are repeat count 1 and meta state
                            // META_SHIFT_ON, so the letter arrives as a capital.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_B,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            // The same delete-then-letter pair as the left case, with C, the
                            // letter shown on button2_1 during the drag.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_C,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            // Neither axis passed its 100-pixel test, so the centre letter A is
                            // sent.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // ACTION_MOVE only repaints highlights; nothing is sent until release. The
                    // tests mirror the release tests in the same order, so the lit button matches
                    // the letter a release at this same point would choose.
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Dragged more than 100 pixels left: button1, which shows B, takes the
                        // touched border, and the other two candidates go back to normal.
                        if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            // Dragged more than 100 pixels up without passing the left test:
                            // button2_1, which shows C, is highlighted.
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            // Back within range on both axes: the key itself is highlighted again,
                            // so the user can return to A before lifting the finger.
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;
                    // Cancel on this key restores the labels, the three letter buttons and the
                    // concealed keys; no key event is sent.
                    case MotionEvent.ACTION_CANCEL :
                        // The cancel position is still tested against the start point, but each
                        // branch below only logs the direction.
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button2.setText("ABC");
                        button1.setText("");
                        button2_1.setText("");
                        button2_1.setVisibility(View.INVISIBLE);

                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button3
        button3.setOnTouchListener(new View.OnTouchListener() {
            // Key 3 sends D from the centre, E to the left on key 2 and F upward on button3_1. Its
            // left neighbour is key 2, so key 2's ABC label is temporarily replaced by E and put
            // back on release or cancel.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button3.setText("D");
                        button2.setText("E");
                        button3_1.setVisibility(View.VISIBLE);
                        button3_1.setText("F");
                        // Key 2 stays untinted because it carries E during this press; the other
                        // seven keys are concealed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores DEF here and ABC on key 2, undoing both relabels made on
                        // ACTION_DOWN.
                        button3.setText("DEF");
                        button2.setText("ABC");
                        button3_1.setText("");
                        button3_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example: a start at x=120 and a release at x=10 gives 120 > 110, so E is
                        // sent. A start at y=80 and a release at y=-30, with little sideways
                        // motion, gives 80 > 70, so F is sent.
                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // The letter goes out as a capital, which matches the upper-case
                            // entries of all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        // The highlight follows the finger: a drag left lights key 2 (E), a drag
                        // up lights button3_1 (F), and otherwise key 3 (D) is lit.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            // Only the three candidates for this key are repainted during a move;
                            // the concealed keys keep their tint until release or cancel.
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;
                    // Unlike key 2, key 3 treats a cancel like a release. Labels and backgrounds
                    // are restored, and the letter picked from the cancel position is still sent.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button3.setText("DEF");
                        button2.setText("ABC");
                        button3_1.setText("");
                        button3_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The same left, up, centre order as on release, so a cancelled gesture
                        // that had been dragged left still sends E.
                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));

                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button4
        button4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // All three letter labels are set before button4_1 is shown, so it appears
                        // already carrying H.
                        button4.setText("G");
                        button4_1.setText("H");
                        button1.setText("I");
                        button4_1.setVisibility(View.VISIBLE);
                        // button1 and button4_1 carry this key's letters and stay untinted. Keys
                        // 2, 3 and 5 to 9 are concealed.
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // button1 returns to an empty label and button4_1 is hidden again. The
                        // hidden button keeps its normal border for the next time it is shown.
                        button4.setText("GHI");
                        button1.setText("");
                        button4_1.setText("");
                        button4_1.setVisibility(View.INVISIBLE);

                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            // A drag left lights button4_1 (H), matching the left branch on
                            // release.
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            // A drag up lights button1 (I), matching the up branch on release.
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;
                    // A cancel on key 4 restores the keypad and still sends the letter chosen from
                    // the cancel position, as on release.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button4.setText("GHI");
                        button1.setText("");
                        button4_1.setText("");
                        button4_1.setVisibility(View.INVISIBLE);

                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));

                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button5
        button5.setOnTouchListener(new View.OnTouchListener() {
            // Key 5 sends J from the centre, K to the left on key 4 and L upward on key 2. Both
            // targets are ordinary keys whose resting labels, GHI and ABC, are swapped out during
            // the press and written back on release or cancel.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // This key uses no extra button, so no visibility change is needed.
                        button5.setText("J");
                        button4.setText("K");
                        button2.setText("L");
                        // Keys 2 and 4 carry L and K, so only keys 1, 3 and 6 to 9 are concealed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // All three labels are written back explicitly, because keys 2 and 4
                        // showed L and K while the key was held.
                        button5.setText("JKL");
                        button4.setText("GHI");
                        button2.setText("ABC");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example: a start at x=140 and a release at x=30 passes 140 > 130, so K
                        // is sent. A release at x=100 with y 120 pixels above the start fails the
                        // left test and sends L.
                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            // A drag left lights key 4 (K), a drag up lights key 2 (L), and
                            // otherwise key 5 (J) stays lit.
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancel follows the release path and sends a letter from the cancel
                    // position.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button5.setText("JKL");
                        button4.setText("GHI");
                        button2.setText("ABC");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button6
        button6.setOnTouchListener(new View.OnTouchListener() {
            // Key 6 sends M from the centre, N to the left on key 5 and O upward on key 3. Key 6
            // has no extra button.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Keys 5 and 3 lose JKL and DEF while the key is pressed.
                        button6.setText("M");
                        button5.setText("N");
                        button3.setText("O");
                        // Keys 1, 2, 4, 7, 8 and 9 are concealed; keys 3 and 5 stay visible as
                        // targets.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores MNO, JKL and DEF in one step, so no key is left showing a
                        // single letter.
                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example: a start at x=160 and a release at x=50 gives 160 > 150, so N is
                        // sent. A release 101 pixels above the start, with the left test failing,
                        // sends O.
                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            // A drag left lights key 5 (N), a drag up lights key 3 (O), and
                            // otherwise key 6 (M) is lit.
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancel sends a letter just as a release does, after the same restore.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button7
        button7.setOnTouchListener(new View.OnTouchListener() {
            // Key 7 is one of two keys with four letters: P from the centre, Q to the left on
            // button7_1, R upward on key 4 and S to the right on key 8. Right is tested first,
            // then left, then up.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four labels change: the key itself, button7_1, key 4 and key 8.
                        button7.setText("P");
                        button7_1.setText("Q");
                        button4.setText("R");
                        button8.setText("S");
                        button7_1.setVisibility(View.VISIBLE);
                        // Keys 4 and 8 carry R and S, so only keys 1, 2, 3, 5, 6 and 9 are
                        // concealed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores PQRS, GHI and TUV and hides button7_1. Its label is cleared so
                        // it is blank the next time it appears.
                        button7.setText("PQRS");
                        button7_1.setText("");
                        button4.setText("GHI");
                        button8.setText("TUV");
                        button7_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Right wins over up: a start at (50, 200) and a release at (170, 60)
                        // passes 50 + 100 < 170 first and sends S, even though the finger also
                        // rose 140 pixels. The left and right tests cannot both pass on the same
                        // release.
                        if (firstTouchX+ 100 < currentX) {
                            //指を右に移動してボタンから離した
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            // Sends S, the letter that key 8 displayed while this key was held.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            // Sends Q, the letter shown on button7_1 during the drag.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            // Sends R, shown on key 4; this branch is reached only when neither
                            // horizontal test passes.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The move tests use the same right, left, up order, so the lit button
                        // matches the release rule at this point. Each branch resets the other
                        // three candidates to the normal border.
                        if(firstTouchX+ 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancel restores the keypad and sends a letter using the same four-way rule
                    // as a release.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button7.setText("PQRS");
                        button7_1.setText("");
                        button4.setText("GHI");
                        button8.setText("TUV");
                        button7_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX+ 100 < currentX) {
                            //指を右に移動してボタンから離した
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button8
        button8.setOnTouchListener(new View.OnTouchListener() {
            // Key 8 sends T from the centre, U to the left on key 7 and V upward on key 5. It has
            // no right target, so a drag only to the right sends T.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Keys 7 and 5 temporarily show U and V instead of PQRS and JKL.
                        button8.setText("T");
                        button7.setText("U");
                        button5.setText("V");
                        // Keys 5 and 7 stay visible; the other six keys are concealed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Writing PQRS back onto key 7 also removes the U that this press put
                        // there.
                        button8.setText("TUV");
                        button7.setText("PQRS");
                        button5.setText("JKL");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example: a start at x=130 and a release at x=25 sends U, because 130 >
                        // 125. A start at x=50 and a release at x=200 with no vertical movement
                        // passes neither the left nor the up test, so T is sent.
                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            // A drag left lights key 7 (U), a drag up lights key 5 (V), and
                            // otherwise key 8 itself is lit.
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancel restores the labels and sends a letter using the release rule.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button8.setText("TUV");
                        button7.setText("PQRS");
                        button5.setText("JKL");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button9
        button9.setOnTouchListener(new View.OnTouchListener() {
            // Key 9 sends W from the centre, X to the left on key 8, Y upward on key 6 and Z to
            // the right on button9_1, the button that otherwise reads DELETE. As with key 7, right
            // is tested before left and up.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN ://ACTION_DOWNは押下されたタイミングを検出
                        //始点を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message_1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message_1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button9_1 is relabelled Z with no visibility change, because it is
                        // already visible at rest as the delete key.
                        button9.setText("W");
                        button8.setText("X");
                        button6.setText("Y");
                        button9_1.setText("Z");
                        // Keys 6 and 8 and button9_1 carry letters; keys 1 to 5 and 7 are
                        // concealed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP ://ACTION_UPは離されたタイミングを検出
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        // button9_1 goes back to DELETE rather than blank, because outside a key-9
                        // gesture it is the delete key and is handled by its own listener.
                        button9_1.setText("DELETE");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: a start at x=20 and a release at x=130 passes 20 + 100 < 130
                        // and sends Z. A start at x=150 and a release at x=40 sends X. A release
                        // 120 pixels higher with x within 100 pixels of the start sends Y.
                        if (firstTouchX+ 100 < currentX) {
                            //指を右に移動してボタンから離した
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE ://ACTION_MOVEはタッチしたまま移動したタイミングを検出
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A drag right lights button9_1 (Z), a drag left lights key 8 (X), a drag
                        // up lights key 6 (Y), and otherwise key 9 (W) is lit.
                        if(firstTouchX+ 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if(firstTouchX> currentX_moving + 100) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if(firstTouchY> currentY_moving + 100) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //指を中央に移動
                            Log.d("test", "中央(move)");
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;
                    // A cancel on key 9 restores the DELETE label, makes button9_1 visible and
                    // sends a letter using the release rule.
                    case MotionEvent.ACTION_CANCEL :
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        button9_1.setText("DELETE");
                        button9_1.setVisibility(View.VISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX + 100 < currentX) {
                            //指を右に移動してボタンから離した
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX> currentX + 100) {
                            //指を左に移動してボタンから離した
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchY> currentY + 100) {
                            //指を上に移動してボタンから離した
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            //キーボードから指を離した
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true; //すべての処理後に、手動でイベントを終了するためtrueを返す
            }
        });

        //button9_1
        button9_1.setOnTouchListener(new View.OnTouchListener() {

            // The delete key logs touch-down and, on release, sends a single KEYCODE_DEL key-down
            // event to the activity for the focused view to act on.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ボタン押下時
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch","Touch Down");
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch","Touch Up");
                    // Only ACTION_UP sends the delete, and this button has no distance test, so a
                    // press that is dragged before release still deletes.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                }
                // Returning false lets the button's own touch handling run after this listener.
                // The letter keys instead return true and consume every event.
                return false;
            }
        });

        // The inflated root is returned, and every listener set above holds references to views
        // inside it.
        return view;
    }

    /**
     * Loads the back sound each time the fragment resumes and stores the new handle, before
     * calling the superclass.
     */
    @Override
    public void onResume() {

        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }

    /**
     * Saves the current state every time the fragment pauses, including when the back button
     * replaces it. The cells go to the lesson file, and the progress figure goes to shared
     * preferences under the lesson number.
     */
    @Override
    public void onPause() {
        // The cell list, the activity and the progress view used below were all set in
        // onCreateView, so this method relies on the view having been created.
        super.onPause();
        // Collects one entry per cell, in list order.
        StringBuffer sb = new StringBuffer();

        //今回の回答を保存する処理
        for(int i=0;i<list_all_editText.size();i++){
            //何も入力されていない場合は0としてのテキストを保存
            if(list_all_editText.get(i).getText().toString().length()==0){
                // An empty cell is written as "0", the same marker that onCreateView tests when
                // restoring.
                sb.append("0");
            } else {
                //入力されている場合はそのテキストを保存
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Example: with cell 1 holding S, cell 2 holding O and the rest empty, the string is SO
        // followed by 47 zeros.
        all_enteredText_now = sb.toString();

        //先ほどまでの入力回答をファイルに保存(100%のクリア済み状態も含む)
        try {
            // MODE_PRIVATE replaces any earlier content, so each successful save holds only the
            // latest state. On an exception the stack trace is printed and the preference update
            // below still runs.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_58_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The progress text is read back from the view, not recomputed, so whatever the answer
        // checkers last wrote there decides the stored figure.
        String percentage_text = percentage_textView.getText().toString();
        // CLEARED is stored as "100", so a finished lesson is saved in the same numeric form as
        // partial progress.
        if(percentage_text.equals("CLEARED")){
            //クリア済みの場合は100としてプリファレンスに保存
            SharedPreferences sp = getActivity().getSharedPreferences
                    ("ALL_LESSON_COMPLETE_PERCENT", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key is "58" from lesson_num and the value is a string. commit writes
            // synchronously before onPause returns.
            e.putString(String.valueOf(lesson_num),"100");

            e.commit();

        } else {
            // indexOf finds the first percent sign and substring keeps what comes before it, so
            // "45%" stores "45". Text with no percent sign makes indexOf return -1, and
            // substring(0, -1) then throws StringIndexOutOfBoundsException. The view's text must
            // therefore be CLEARED or contain a percent sign.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0,index);
            SharedPreferences sp = getActivity().getSharedPreferences
                    ("ALL_LESSON_COMPLETE_PERCENT", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num),percentage_number);

            e.commit();
            Log.d("rate",percentage_number);

        }
    }

}

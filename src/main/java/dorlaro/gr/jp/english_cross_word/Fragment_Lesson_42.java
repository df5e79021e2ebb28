/*
 * Runs one crossword lesson: 39 letter cells, a flick keypad on buttons 2 to 9 that types into
 * whichever cell has focus, per-word hints, and saving of progress. onCreate reads the earlier
 * entries for lesson 42 from a private file into all_enteredText_before. onCreateView builds the
 * cells, groups them into twelve hinted words, wires focus, click and text listeners, and then
 * writes the saved letters back. Each keypad release sends a DEL key event and then a shifted
 * letter key event through the activity to the focused cell. onPause writes one character per cell
 * back to the same file and stores the percentage shown in percentage_textView.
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
 * State lives in fields so the anonymous listeners built in onCreateView and the lifecycle
 * callbacks can share it. onCreate fills all_enteredText_before, onCreateView fills view,
 * activity, percentage_textView and list_all_editText, onResume fills soundId_back, and onPause
 * reads list_all_editText, activity and percentage_textView. onPause therefore relies on
 * onCreateView having run first, and onCreateView relies on onCreate having set
 * all_enteredText_before to a non-null string.
 */
public class Fragment_Lesson_42 extends Fragment {

    /**
     * Root of the inflated lesson layout, kept so that every Check_Answer watcher created in
     * onCreateView receives the same view; it is reassigned each time onCreateView runs.
     */
    private View view;
    /**
     * Lesson number used in two places: it forms the private file name
     * lesson_42_entered_answer.dat, read in onCreate and written in onPause, and it is the key
     * "42" under which onPause stores the progress value in the ALL_LESSON_COMPLETE_PERCENT
     * preferences. Both the load and the save build their names from this one field, so changing
     * it moves the saved answers and the progress entry together.
     */
    private int lesson_num=42;
    // 再入判定する際にメインリスト
    private ArrayList<EditText> list_all_editText;
    /**
     * Snapshot built in onPause: one character per cell in list_all_editText order, with "0" for
     * an empty cell. For three cells holding a letter, nothing and another letter, the three
     * characters are that letter, 0 and the other letter, and the whole string is what gets
     * written to the file.
     */
    private String all_enteredText_now;
    /**
     * Text read back in onCreate from the lesson file, or "" when the file is missing, unreadable
     * or empty. onCreateView restores cells only when this is non-empty and then reads it position
     * by position, so its layout has to match the snapshot format built into all_enteredText_now.
     */
    private String all_enteredText_before;
    /**
     * Host activity captured in onCreateView and handed to every listener and checker built there.
     * onPause opens the output file through this field rather than through getActivity(), so the
     * save path depends on onCreateView having run.
     */
    private Activity activity;
    /**
     * Progress label shared with Checkanswer_afterLoad and with each Check_Answer instance.
     * onPause parses its current text: "CLEARED" is saved as 100, and anything else is cut at its
     * first percent sign and the part before it is saved.
     */
    private TextView percentage_textView;
    private GridLayout mainGridLayout;

    /**
     * Touch coordinates shared by every keypad listener. firstTouchX/Y are written on ACTION_DOWN,
     * currentX_moving/currentY_moving on each ACTION_MOVE to pick the face to highlight, and
     * currentX/currentY on ACTION_UP or ACTION_CANCEL. MotionEvent.getX and getY are relative to
     * the pressed key's own view, so each comparison measures how far the finger has travelled
     * from where it landed, not where it is on the screen; a new touch on any key overwrites the
     * values.
     */
    private float firstTouchX,firstTouchY,currentX,currentY,currentX_moving,currentY_moving;

    // サウンド用
    private int soundId_back;
    /**
     * The framework re-creates fragments through this no-argument constructor, so it has to stay
     * public and empty; callers use newInstance.
     */
    public Fragment_Lesson_42() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument Bundle. onCreate checks getArguments() but reads
     * nothing from it, so all lesson setup comes from lesson_num and the saved file, not from
     * arguments.
     */
    public static Fragment_Lesson_42 newInstance() {
        Fragment_Lesson_42 fragment = new Fragment_Lesson_42();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // buf gathers the whole saved file. readLine strips line terminators, so any lines are
        // joined without separators; the file that onPause writes holds a single line with no
        // terminator, so the result is exactly the saved snapshot string.
        StringBuffer buf = new StringBuffer();
        String line;

        // On the first visit to this lesson no file exists, openFileInput throws
        // FileNotFoundException, the stack trace is printed and buf stays empty, which selects the
        // "" branch below. Any other read error is handled the same way, leaving in buf whatever
        // was appended before the failure.
        try {
            // 以前の入力を取得
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_" + lesson_num + "_entered_answer" + ".dat")));

            // ready() is true while the reader can return characters without blocking, so the loop
            // keeps reading lines until the buffered file content is consumed, appending each
            // readLine result as it comes.
            while (reader.ready()) {
                line = reader.readLine();
                buf.append(line);
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-empty buffer means an earlier onPause saved this lesson, and the text becomes
        // all_enteredText_before for onCreateView to restore. An empty buffer, from a missing or
        // blank file, gives "", which onCreateView treats as nothing to restore rather than as
        // null.
        if (buf.toString().length() != 0) {
            Log.d("test","2nd");
            // ファイルに記録が残っている場合はその結果を使う
            all_enteredText_before = buf.toString();

        } else {
            Log.d("test","1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the lesson screen in a fixed order: find and configure the 39 cells, wire the back
     * button, build list_all_editText and the answer array, run the after-load check, group cells
     * into twelve hinted words, attach focus, click and text listeners, restore saved letters, and
     * finally attach touch handlers to the keypad. The restore step comes after the text watchers
     * are attached, so restored letters pass through those watchers too.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_42, container, false);


        // Cells editText1 to editText39 are the crossword squares. Their numeric suffix sets the
        // index used everywhere else: position in list_all_editText, entry in all_answer and
        // character in the saved snapshot all count from editText1 as position 0.
        final EditText editText1 = (EditText)view.findViewById(R.id.editText1);
        final EditText editText2 = (EditText)view.findViewById(R.id.editText2);
        final EditText editText3 = (EditText)view.findViewById(R.id.editText3);
        final EditText editText4 = (EditText)view.findViewById(R.id.editText4);
        final EditText editText5 = (EditText)view.findViewById(R.id.editText5);
        final EditText editText6 = (EditText)view.findViewById(R.id.editText6);
        final EditText editText7 = (EditText)view.findViewById(R.id.editText7);
        final EditText editText8 = (EditText)view.findViewById(R.id.editText8);
        final EditText editText9 = (EditText)view.findViewById(R.id.editText9);
        final EditText editText10 = (EditText)view.findViewById(R.id.editText10);
        final EditText editText11 = (EditText)view.findViewById(R.id.editText11);
        final EditText editText12 = (EditText)view.findViewById(R.id.editText12);
        final EditText editText13 = (EditText)view.findViewById(R.id.editText13);
        final EditText editText14 = (EditText)view.findViewById(R.id.editText14);
        final EditText editText15 = (EditText)view.findViewById(R.id.editText15);
        final EditText editText16 = (EditText)view.findViewById(R.id.editText16);
        final EditText editText17 = (EditText)view.findViewById(R.id.editText17);
        final EditText editText18 = (EditText)view.findViewById(R.id.editText18);
        final EditText editText19 = (EditText)view.findViewById(R.id.editText19);
        final EditText editText20 = (EditText)view.findViewById(R.id.editText20);
        final EditText editText21 = (EditText)view.findViewById(R.id.editText21);
        final EditText editText22 = (EditText)view.findViewById(R.id.editText22);
        final EditText editText23 = (EditText)view.findViewById(R.id.editText23);
        final EditText editText24 = (EditText)view.findViewById(R.id.editText24);
        final EditText editText25 = (EditText)view.findViewById(R.id.editText25);
        final EditText editText26 = (EditText)view.findViewById(R.id.editText26);
        final EditText editText27 = (EditText)view.findViewById(R.id.editText27);
        final EditText editText28 = (EditText)view.findViewById(R.id.editText28);
        final EditText editText29 = (EditText)view.findViewById(R.id.editText29);
        final EditText editText30 = (EditText)view.findViewById(R.id.editText30);
        final EditText editText31 = (EditText)view.findViewById(R.id.editText31);
        final EditText editText32 = (EditText)view.findViewById(R.id.editText32);
        final EditText editText33 = (EditText)view.findViewById(R.id.editText33);
        final EditText editText34 = (EditText)view.findViewById(R.id.editText34);
        final EditText editText35 = (EditText)view.findViewById(R.id.editText35);
        final EditText editText36 = (EditText)view.findViewById(R.id.editText36);
        final EditText editText37 = (EditText)view.findViewById(R.id.editText37);
        final EditText editText38 = (EditText)view.findViewById(R.id.editText38);
        final EditText editText39 = (EditText)view.findViewById(R.id.editText39);

        // InputType.TYPE_NULL stops the cells from opening the system soft keyboard, while they
        // can still take focus and receive key events. Letters reach them only through the key
        // events the keypad sends via getActivity().dispatchKeyEvent, which the activity delivers
        // to the focused cell.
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



        // hint_textView is shared by all focus and click listeners below; percentage_textView goes
        // into a field because onPause reads it after this method has returned.
        final TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);
        final Button back_button = (Button) view.findViewById(R.id.back_button);

        // Back button: plays the back sound loaded in onResume, then swaps this fragment for the
        // lesson list inside R.id.fragment_content. No explicit save is needed here, because
        // replacing the fragment takes it through onPause, which writes the cells and the progress
        // value.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 選択音を再生
                Music_Assets.playSound(soundId_back);

                // ft.commit schedules the replacement rather than running it at once; the lesson
                // list fragment comes from its own newInstance factory and receives no lesson data
                // from here.
                Fragment_lesson_selection_list fragmentComponent = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragmentComponent);//fragment_contentを上のレイアウト内のIDと合わせてください。
                ft.commit();
            }
        });

        // activity is captured here, not in onCreate, together with the cell list, because the
        // listeners built below all need it and onPause reads it later to open the output file.
        activity = getActivity();
        // A new list is made every time the view is created, so it always refers to the cells of
        // the current layout. It is filled in editText1..editText39 order, and that order fixes
        // the index link with all_answer and with the saved snapshot.
        list_all_editText = new ArrayList<>();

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

        // 正解を一覧にする
        String[] all_answer = {
                "C"
                ,"E"
                ,"B"
                ,"O"
                ,"D"
                ,"Y"
                ,"L"
                ,"I"
                ,"V"
                ,"E"
                ,"R"
                ,"O"
                ,"E"
                ,"E"
                ,"U"
                ,"L"
                ,"A"
                ,"B"
                ,"O"
                ,"R"
                ,"D"
                ,"I"
                ,"V"
                ,"I"
                ,"D"
                ,"E"
                ,"A"
                ,"S"
                ,"L"
                ,"D"
                ,"M"
                ,"E"
                ,"L"
                ,"T"
                ,"O"
                ,"A"
                ,"Y"
                ,"W"
                ,"R"};

        // all_answer holds 39 single upper-case letters, one per cell in list_all_editText order,
        // so all_answer[i] belongs to editText(i+1). Both are passed side by side to the checkers,
        // so index i of one lines up with index i of the other only while both keep 39 entries in
        // the same order. Checkanswer_afterLoad receives the same list, answers, progress label
        // and activity, and check() is invoked once here, during view creation.
        Checkanswer_afterLoad check_after_load = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        // 入力結果を読み込んで結果に反映
        check_after_load.check();

        // ヒントを用意
        String hintmessage1 = getResources().getString(R.string.hint_42_1);
        // Hint strings hint_42_1 to hint_42_12 are read from resources; hint n is paired below
        // with word group list_n through data_n, so renumbering a hint resource means renumbering
        // the matching group as well.
        String hintmessage2 = getResources().getString(R.string.hint_42_2);
        String hintmessage3 = getResources().getString(R.string.hint_42_3);
        String hintmessage4 = getResources().getString(R.string.hint_42_4);
        String hintmessage5 = getResources().getString(R.string.hint_42_5);
        String hintmessage6 = getResources().getString(R.string.hint_42_6);
        String hintmessage7 = getResources().getString(R.string.hint_42_7);
        String hintmessage8 = getResources().getString(R.string.hint_42_8);
        String hintmessage9 = getResources().getString(R.string.hint_42_9);
        String hintmessage10 = getResources().getString(R.string.hint_42_10);
        String hintmessage11 = getResources().getString(R.string.hint_42_11);
        String hintmessage12 = getResources().getString(R.string.hint_42_12);


        // Each list_n is one word: its cells in reading order. A cell where two words cross
        // appears in two lists, for example editText7 is the second cell of list_1 and the first
        // of list_5. Every one of the 39 cells belongs to at least one list, and fourteen cells
        // (3, 7, 9, 11, 16, 17, 18, 20, 21, 24, 25, 26, 31, 34) belong to two.
        List<EditText> list_1 = new ArrayList<>();
        list_1.add(editText1);
        list_1.add(editText7);
        list_1.add(editText12);
        list_1.add(editText15);
        list_1.add(editText21);

        // list_2 is three cells: editText2, editText9 where it crosses list_5, and editText13,
        // which ends the word and gets no next-cell watcher later.
        List<EditText> list_2 = new ArrayList<>();
        list_2.add(editText2);
        list_2.add(editText9);
        list_2.add(editText13);

        // list_3 crosses four other words: list_4 at editText3, list_5 at editText11, list_7 at
        // editText17 and list_10 at editText25. Both list_3 and list_4 start at editText3, which
        // is why that cell later gets two word groups and two next cells.
        List<EditText> list_3 = new ArrayList<>();
        list_3.add(editText3);
        list_3.add(editText11);
        list_3.add(editText14);
        list_3.add(editText17);
        list_3.add(editText25);

        // list_4 runs from editText3 to editText6 in consecutive numbers; only its first cell is
        // shared with another word.
        List<EditText> list_4 = new ArrayList<>();
        list_4.add(editText3);
        list_4.add(editText4);
        list_4.add(editText5);
        list_4.add(editText6);

        // list_5 runs from editText7 to editText11 and shares its first, third and fifth cells
        // with list_1, list_2 and list_3.
        List<EditText> list_5 = new ArrayList<>();
        list_5.add(editText7);
        list_5.add(editText8);
        list_5.add(editText9);
        list_5.add(editText10);
        list_5.add(editText11);

        // list_6 crosses list_7 at editText16, list_10 at editText24 and list_12 at editText34;
        // editText34 is the last cell of both list_6 and list_12, so no next-cell watcher is
        // attached to it later.
        List<EditText> list_6 = new ArrayList<>();
        list_6.add(editText16);
        list_6.add(editText24);
        list_6.add(editText28);
        list_6.add(editText34);

        // list_7 runs from editText16 to editText20; four of its five cells are shared, with
        // list_6, list_3, list_8 and list_9, leaving only editText19 in a single word.
        List<EditText> list_7 = new ArrayList<>();
        list_7.add(editText16);
        list_7.add(editText17);
        list_7.add(editText18);
        list_7.add(editText19);
        list_7.add(editText20);

        // list_8 starts inside list_7 at editText18 and crosses list_10 at editText26; list_9
        // below starts inside list_7 at editText20. Their remaining cells (29, 35, 38 and 27, 30,
        // 36, 39) belong to one word only.
        List<EditText> list_8 = new ArrayList<>();
        list_8.add(editText18);
        list_8.add(editText26);
        list_8.add(editText29);
        list_8.add(editText35);
        list_8.add(editText38);

        List<EditText> list_9 = new ArrayList<>();
        list_9.add(editText20);
        list_9.add(editText27);
        list_9.add(editText30);
        list_9.add(editText36);
        list_9.add(editText39);

        // list_10 is the longest word at six cells and meets four others: list_1 at editText21,
        // list_6 at editText24, list_3 at editText25 and list_8 at editText26.
        List<EditText> list_10 = new ArrayList<>();
        list_10.add(editText21);
        list_10.add(editText22);
        list_10.add(editText23);
        list_10.add(editText24);
        list_10.add(editText25);
        list_10.add(editText26);

        // list_11 is only two cells long; it shares editText31 with list_12, which starts at the
        // same cell, the same arrangement list_3 and list_4 have at editText3.
        List<EditText> list_11 = new ArrayList<>();
        list_11.add(editText31);
        list_11.add(editText37);

        // list_12 runs from editText31 to editText34 and ends on the cell that also ends list_6.
        List<EditText> list_12 = new ArrayList<>();
        list_12.add(editText31);
        list_12.add(editText32);
        list_12.add(editText33);
        list_12.add(editText34);

        // Each Item_Data carries one word's cell list and its hint. One instance is built per word
        // and the same object is handed to the listener of every cell in that word, so all cells
        // of a word refer to shared word data rather than separate copies.
        Item_Data data_1 = new Item_Data();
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

        // 各フォーカス変更初めに試す
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText1,list_all_editText,hint_textView,activity) {});
        // Cells in one word get a focus listener with a single Item_Data. Cells in two words get
        // the two-data constructor and, in addition, a click listener holding the same two groups.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText2, list_all_editText,hint_textView,activity) {});
        // 縦横二つの単語に属するマスは二つのデータを渡す
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_4,editText3,list_all_editText,hint_textView,activity) {});
        // Only the fourteen shared cells get a customClickListener_1, built with the same pair of
        // Item_Data as their focus listener. Tapping a cell that already has focus raises no focus
        // change, so on a crossing cell this click listener is the one of the two that sees
        // repeated taps.
        editText3.setOnClickListener(new customClickListener_1(data_3,data_4,editText3,hint_textView,activity) {});



        // editText4 to editText6 belong only to list_4, so each gets data_4 alone; the same
        // single-group pattern applies to every non-crossing cell below.
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText4, list_all_editText,hint_textView,activity) {});
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText5, list_all_editText,hint_textView,activity) {});
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText6, list_all_editText,hint_textView,activity) {});

        // editText7, editText9 and editText11 are where list_5 crosses list_1, list_2 and list_3,
        // so each gets data_5 together with the other word that passes through it.
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_5,editText7,list_all_editText,hint_textView,activity) {});
        editText7.setOnClickListener(new customClickListener_1(data_1,data_5,editText7,hint_textView,activity) {});
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText8, list_all_editText,hint_textView,activity) {});
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_5,editText9, list_all_editText,hint_textView,activity) {});
        editText9.setOnClickListener(new customClickListener_1(data_2,data_5,editText9,hint_textView,activity) {});
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText10, list_all_editText,hint_textView,activity) {});
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_5,editText11,list_all_editText,hint_textView,activity) {});
        editText11.setOnClickListener(new customClickListener_1(data_3,data_5,editText11,hint_textView,activity) {});

        // editText12 to editText15 each belong to one word: 12 and 15 to list_1, 13 to list_2, 14
        // to list_3.
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText12, list_all_editText,hint_textView,activity) {});
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText13, list_all_editText,hint_textView,activity) {});
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText14, list_all_editText,hint_textView,activity) {});
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText15, list_all_editText,hint_textView,activity) {});

        // editText16 begins both list_6 and list_7, so it receives data_6 and data_7 and, like the
        // other shared cells, a click listener with the same pair.
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_7,editText16, list_all_editText,hint_textView,activity) {});
        editText16.setOnClickListener(new customClickListener_1(data_6,data_7,editText16,hint_textView,activity) {});

        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_7,editText17, list_all_editText,hint_textView,activity) {});
        editText17.setOnClickListener(new customClickListener_1(data_3,data_7,editText17,hint_textView,activity) {});
        // For editText18 and editText20 the group that starts at the cell, data_8 or data_9, is
        // passed first and data_7 second; in every other two-group cell the lower-numbered group
        // comes first.
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_7,editText18, list_all_editText,hint_textView,activity) {});
        editText18.setOnClickListener(new customClickListener_1(data_8,data_7,editText18,hint_textView,activity) {});
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText19, list_all_editText,hint_textView,activity) {});

        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_7,editText20, list_all_editText,hint_textView,activity) {});
        editText20.setOnClickListener(new customClickListener_1(data_9,data_7,editText20,hint_textView,activity) {});

        // editText21 is both the last cell of list_1 and the first of list_10.
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_10,editText21, list_all_editText,hint_textView,activity) {});
        editText21.setOnClickListener(new customClickListener_1(data_1,data_10,editText21,hint_textView,activity) {});

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText22, list_all_editText,hint_textView,activity) {});
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText23, list_all_editText,hint_textView,activity) {});

        // editText24, 25 and 26 are where list_6, list_3 and list_8 pass through list_10, and each
        // is given data_10 as its second group.
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_10,editText24, list_all_editText,hint_textView,activity) {});
        editText24.setOnClickListener(new customClickListener_1(data_6,data_10,editText24,hint_textView,activity) {});

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_10,editText25, list_all_editText,hint_textView,activity) {});
        editText25.setOnClickListener(new customClickListener_1(data_3,data_10,editText25,hint_textView,activity) {});

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_10,editText26, list_all_editText,hint_textView,activity) {});
        editText26.setOnClickListener(new customClickListener_1(data_8,data_10,editText26,hint_textView,activity) {});

        // Cells 27 to 30 each lie in a single word: 27 and 30 in list_9, 28 in list_6, 29 in
        // list_8.
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText27, list_all_editText,hint_textView,activity) {});
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText28, list_all_editText,hint_textView,activity) {});
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText29, list_all_editText,hint_textView,activity) {});
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText30, list_all_editText,hint_textView,activity) {});

        // editText31 starts both list_11 and list_12; editText34 further down is the only cell
        // that is the last cell of both of its words.
        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,data_12,editText31, list_all_editText,hint_textView,activity) {});
        editText31.setOnClickListener(new customClickListener_1(data_11,data_12,editText31,hint_textView,activity) {});

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText32, list_all_editText,hint_textView,activity) {});
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText33, list_all_editText,hint_textView,activity) {});

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_12,editText34, list_all_editText,hint_textView,activity) {});
        editText34.setOnClickListener(new customClickListener_1(data_6,data_12,editText34,hint_textView,activity) {});

        // The last single-word cells, 35 to 39, lie in list_8, list_9 and list_11; 37, 38 and 39
        // are the final cells of their words.
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText35, list_all_editText,hint_textView,activity) {});
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText36,  list_all_editText,hint_textView,activity) {});
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText37, list_all_editText,hint_textView,activity) {});
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText38,list_all_editText,hint_textView,activity) {});
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText39,  list_all_editText,hint_textView,activity) {});



        // 各フォーカス変更後に試す
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Every cell gets its own Check_Answer, all built from the same list_all_editText,
        // all_answer, percentage_textView, activity and view. TextWatcher callbacks run on every
        // text change, so a keypad press on a filled cell fires the watcher twice, once when DEL
        // empties it and once when the new letter arrives; on an empty cell DEL changes nothing
        // and only the letter fires it.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});


        // フォーカス移動を実施
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText7,activity) {});
        // Next_focus_item watchers link each cell to the cell after it in its word. A cell in two
        // words gets two targets, the next cell of each word, e.g. editText3 points to editText11
        // (list_3) and editText4 (list_4). Cells 6, 13, 34, 37, 38 and 39 are the last cell of
        // every word they are in and get no watcher, and a last cell that starts another word
        // points into that word, as editText20 points to editText27 in list_9.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText9,activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText11,editText4,activity) {});

        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity) {});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity) {});

        editText11.addTextChangedListener(new Next_focus_item(editText11,editText14,activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText15,activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText17,activity) {});

        // Registration order among these lines does not matter, since each watcher is attached to
        // its own cell. editText7 leads to editText12 in list_1 and to editText8 in list_5.
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText12,editText8,activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText21,activity) {});
        // editText20 ends list_7, so its only target is editText27, the next cell of list_9, which
        // starts at editText20.
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText27,activity) {});

        editText9.addTextChangedListener(new Next_focus_item(editText9,editText13,editText10,activity) {});

        // editText16, 17 and 18 each have two targets: the next cell in list_6, list_3 or list_8,
        // and the next cell in list_7.
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText24,editText17,activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText25,editText18,activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText26,editText19,activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText20,activity) {});

        // list_10 is chained cell by cell from editText21 to editText26, with editText24 and
        // editText25 also leading into other words.
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText22,activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity) {});

        editText24.addTextChangedListener(new Next_focus_item(editText24,editText28,editText25,activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText26,activity) {});
        // editText26 ends list_10, so its single target is editText29, the next cell of list_8.
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText29,activity) {});

        // The chains down list_9 (27, 30, 36, 39), list_6 (28, 34) and list_8 (29, 35, 38) each
        // stop at a cell with no watcher.
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText30,activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText34,activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText35,activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText36,activity) {});

        // editText31 leads to editText37, the only other cell of list_11, and to editText32 in
        // list_12, which chains on to editText34.
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText37,editText32,activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText33,activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity) {});

        editText35.addTextChangedListener(new Next_focus_item(editText35,editText38,activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText39,activity) {});


        // 値がある場合、結果を反映する(フォーカスはつけない)
        if(all_enteredText_before.length() != 0){

            // Restores saved letters only when onCreate found a snapshot. The loop walks all 39
            // cells and reads the character at the same index, so the snapshot needs at least one
            // character per cell; position i of the string always goes to
            // list_all_editText.get(i).
            for (int i = 0; i < list_all_editText.size(); ++i) {
                // A "0" character marks a cell that was empty at save time and becomes empty text
                // again. Any other character is put back as the cell's text, e.g. a snapshot
                // beginning with a letter and then 0 fills editText1 with that letter and leaves
                // editText2 blank.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // フォーカスを外す
                    list_all_editText.get(i).clearFocus();
                }else{
                    // setText fires the text watchers attached above, so Check_Answer and
                    // Next_focus_item run for each restored character just as for a typed one.
                    // Each cell is then painted white and has clearFocus called, undoing any focus
                    // the watchers may have moved onto it.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // フォーカスを外す
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        Button button_1 = (Button) view.findViewById(R.id.button1);
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);


        // Key 2 (A, B, C). Returning true from onTouch claims ACTION_DOWN, so the rest of the
        // gesture, moves, release or cancel, keeps arriving at this button even when the finger
        // slides onto a neighbouring key. That lets the neighbours act only as labelled targets: B
        // is shown on button_1 to the left, C on button_2_1 above, and the letter is decided from
        // coordinates relative to button_2.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The landing point is the reference for every later comparison in this
                        // gesture; the fields are shared with the other keys, so a new ACTION_DOWN
                        // on any key overwrites them.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // The pressed key gets the touched border and its face changes from ABC to
                        // the centre letter A, while button_1 and button_2_1 are relabelled with
                        // the letters reached by sliding left and up; button_2_1 is visible only
                        // for the duration of the press.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Keys that take no part in this gesture are dimmed with the concealed
                        // colour. They are dimmed with setBackgroundColor but restored on release
                        // with the normal border drawable, so the drawable, not a colour, is their
                        // resting look.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // While the finger moves only the highlight follows it and nothing is typed.
                    // The same thresholds as on release decide the target, and for every key the
                    // highlighted face carries the letter a release at that spot types.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, so a diagonal drag counts as left. Example:
                        // landing at (150, 150) and moving to (40, 30) gives 150 - 100 = 50 > 40,
                        // so button_1 (B) lights even though the finger is also more than 100
                        // pixels higher. A drag of exactly 100 pixels is not enough: moving to x =
                        // 50 gives 50 > 50, false.
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            // Entering the left zone lights button_1 and resets button_2 and
                            // button_2_1 to the normal border, so only one face is highlighted at
                            // a time.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            // 初期化
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test","中央(move)");

                            // Back inside both thresholds the centre key lights again, so a finger
                            // can slide away and return to choose A.
                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP:

                        // Each letter is typed as DEL followed by the letter, both as ACTION_DOWN
                        // events sent through the activity, which routes them to the focused cell.
                        // Because DEL comes first, a cell holding one letter ends up with only the
                        // new one, and the snapshot in onPause relies on one character per cell.
                        // The letter event passes shift, so the typed letter is upper case like
                        // the entries of all_answer.
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three faces go back to their resting text and button_2_1 is hidden
                        // again; button_1 is cleared because its only role here was to show B.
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

                        // The letter is chosen from the release point only, so a finger that
                        // strays left and comes back before lifting types A. Example: landing at x
                        // = 150 and lifting at x = 40 gives 50 > 40, so B; lifting at x = 120, y =
                        // 20 after landing at y = 150 fails the left test (50 > 120 is false) and
                        // passes the up test (50 > 20), so C.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            // 一文字消す
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Bを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Cを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Aを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // For key 2 a cancelled press types nothing. The faces and borders are reset
                    // and the direction is logged.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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

                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                        }else{
                            Log.d("test","中央");

                        }
                        break;
                }

                // イベントを消費する
                return true;
            }
        });


        // Key 3 (D, E, F) follows the same scheme as key 2: centre D on button_3, E borrowed from
        // button_2 on the left, and F on button_3_1 above, which is visible only while the key is
        // held.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
                        button_3.setText("D");
                        // button_3 shows D and button_2, normally ABC, is relabelled E for the
                        // duration of the press.
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        // Dimming covers button_1 and buttons 4 to 9; button_2 is left undimmed
                        // because it shows E during this gesture.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left wins over up here too. Landing at (200, 180) and sliding to (90,
                        // 180) gives 100 > 90, so button_2 (E) is highlighted; sliding instead to
                        // (190, 60) fails the left test and passes 80 > 60, so button_3_1 (F)
                        // lights.
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test","中央(move)");

                            // The centre zone relights button_3 and resets the two borrowed faces.
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Both borrowed faces are restored: button_3 goes back to DEF and button_2
                        // back to ABC, since button_2 showed E during the press. button_3_1 is
                        // cleared and hidden.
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

                        // Release decides the letter with the same two thresholds. Example:
                        // landing at x = 200 and lifting at x = 99 gives 100 > 99, so E; lifting
                        // at x = 100 gives 100 > 100, false, and if the finger also stayed within
                        // 100 pixels vertically the centre letter D is typed.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Eを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Fを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Dを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Eを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Fを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Dを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });


        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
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

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // For key 4, sliding left highlights button_4_1 (H) and sliding up
                        // highlights button_1 (I); anywhere else highlights button_4 itself.
                        // Example: landing at (60, 200) and moving to (-50, 200) gives -40 > -50,
                        // so H; negative coordinates occur because getX is relative to this key
                        // and the finger has left it.
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            // Up lights button_1, the face showing I, and resets the other two.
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
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_4 returns to GHI; button_1 and button_4_1 lose their temporary
                        // letters, and button_4_1 is hidden.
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
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Hを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Iを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Gを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Hを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Iを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Gを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });


        // Key 5 (J, K, L) uses no extra button: K is borrowed from button_4 on the left and L from
        // button_2 above, so during this gesture keys 4 and 2 are relabelled instead of dimmed.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // Dimmed keys are 1, 3, 6, 7, 8 and 9; keys 2 and 4 stay undimmed because
                        // they show L and K.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left beats up. Example: landing at (120, 140) and moving to (10, 30)
                        // satisfies both 20 > 10 and 40 > 30, but only button_4 (K) is highlighted
                        // because the left test runs first.
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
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
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Three faces are reset because three keys were relabelled: JKL on this
                        // key, GHI on button_4 and ABC on button_2.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: landing at (120, 140) and lifting at (120, 35) fails left (20 >
                        // 120 is false) and passes up (40 > 35), so L; lifting 5 pixels lower, at
                        // y = 40, gives 40 > 40, false, and types J.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Kを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Lを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Jを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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

                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Kを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Lを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Jを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });



        // Key 6 (M, N, O) borrows button_5 for N on the left and button_3 for O above, and dims
        // keys 1, 2, 4, 7, 8 and 9.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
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
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The highlight follows the finger: left of the threshold lights button_5,
                        // above it lights button_3, elsewhere button_6 itself. Example: landing at
                        // x = 180 and moving to x = 79 gives 80 > 79, so N is shown as the target.
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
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
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // MNO, JKL and DEF are restored on the three keys that took part in the
                        // gesture.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: landing at (180, 160) and lifting at (175, 20) fails left (80 >
                        // 175 is false) and passes up (60 > 20), so O is typed.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Nを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Oを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Mを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Nを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Oを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Mを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });





        // Key 7 (P, Q, R, S) is the first with four outcomes: right to button_8 for S, left to
        // button_7_1 for Q, up to button_4 for R, and P otherwise. The right test uses firstTouchX
        // + 100 < x and runs before the left and up tests.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);

                        // Dimmed keys are 1, 2, 3, 5, 6 and 9; keys 4 and 8 show R and S, and
                        // button_7_1 is made visible for Q.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is checked first, then left, then up. Example: landing at (50,
                        // 150) and moving to (160, 20) satisfies 150 < 160 and 50 > 20, but only
                        // button_8 (S) lights because the right test wins; left and right can
                        // never both hold, since they need x more than 100 pixels away on opposite
                        // sides.
                        if(firstTouchX + 100 < currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            // Every branch resets the other three faces, since four faces can take
                            // the highlight for this key.
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            // Left lights button_7_1 (Q), the extra face shown beside the key only
                            // while it is held.
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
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

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Four faces are reset: PQRS here, GHI on button_4, TUV on button_8, and
                        // button_7_1 is cleared and hidden.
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

                        // Example: landing at x = 50 and lifting at x = 151 gives 150 < 151, so S;
                        // lifting at x = 150 gives 150 < 150, false, and the left and up tests
                        // decide next, falling back to P if neither holds.
                        if(firstTouchX + 100 < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Sを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Qを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Rを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Pを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Sを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Qを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Rを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Pを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });


        // Key 8 (T, U, V) borrows button_7 on the left for U and button_5 above for V, and dims
        // keys 1, 2, 3, 4, 6 and 9; it has no right target.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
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
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: landing at (100, 100) and moving to (-5, 100) gives 0 > -5, so
                        // button_7 (U) is highlighted; moving to (100, -1) instead fails left (0 >
                        // 100 is false) and gives 0 > -1 on the up test, so button_5 (V).
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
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

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // TUV, PQRS and JKL are restored on button_8, button_7 and button_5.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: landing at (100, 100) and lifting at (100, 100) passes neither
                        // test (0 > 100 is false twice), so T is typed.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Uを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Vを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Tを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Uを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Vを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Tを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });


        // Key 9 (W, X, Y, Z) has four outcomes like key 7: right to button_9_1 for Z, left to
        // button_8 for X, up to button_6 for Y, and W otherwise. button_9_1 is borrowed here only
        // as a face; while this key holds the gesture its own delete listener receives none of
        // these events.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  "
                                ,String.valueOf(firstTouchX)
                                ,String.valueOf(firstTouchY));
                        Log.d("first",message);

                        // ボタンを押された状態に見せるため
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // ボタンの名前をわかりやすく
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");

                        // Dimmed keys are 1, 2, 3, 4, 5 and 7; keys 6 and 8 show Y and X, and
                        // button_9_1 shows Z.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right first: landing at (30, 120) and moving to (131, 120) gives 130 <
                        // 131, so button_9_1 (Z) lights; moving to (-71, 120) gives -70 > -71, so
                        // button_8 (X).
                        if(firstTouchX + 100 < currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            // button_9_1, set to DELETE after each key 9 press, is the face for Z
                            // and takes the highlight on a right drag.
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX - 100 > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving){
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

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // WXYZ, TUV and MNO are restored on button_9, button_8 and button_6.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // On release button_9_1 gets its DELETE face back. The cancel branch below
                        // does the same.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: landing at (30, 120) and lifting at (40, 15) fails right (130 <
                        // 40 is false) and left (-70 > 40 is false) and passes up (20 > 15), so Y
                        // is typed.
                        if(firstTouchX + 100 < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Zを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Xを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Yを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Wを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        // 初期状態に戻す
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

                        if(firstTouchX + 100 < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Zを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Xを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Yを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Wを入力
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    default:
                        break;
                }
                // イベントを消費する
                return true;
            }
        });


        // Delete key: on release it sends only a DEL key event through the activity, with no
        // letter after it, so the focused cell loses its last character and that cell's text
        // watchers fire. Returning false leaves the event to the button's own touch handling,
        // which, since a Button is clickable, still claims the gesture so ACTION_UP arrives here.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //ACTION_DOWN時の処理
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //ACTION_UP時の処理
                    Log.v("OnTouch", "Touch Up");
                    // KEYCODE_DEL goes to the focused cell via the activity; on an empty cell it
                    // changes nothing, so no watcher fires.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return false;
            }
        });


        // The same inflated root is stored in the view field and returned to the framework.
        return view;
    }

    /**
     * Loads the back sound on every resume and keeps the id for the back button's click handler;
     * until the first onResume the id field holds 0.
     */
    @Override
    public void onResume() {

        // getApplicationContext is passed rather than the activity itself, and the returned id
        // replaces the one kept from the previous resume.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);

        super.onResume();
    }

    /**
     * Runs whenever the fragment leaves the foreground, including when the back button replaces
     * it. It first writes one character per cell to the lesson file, which is what onCreate reads
     * the next time this lesson opens, then stores the progress value in shared preferences.
     */
    @Override
    public void onPause() {

        super.onPause();

        // ！！値を保存！！
        // --- ファイルへの保存 ---
        // StringBuffer の内容を保存する。
        StringBuffer sb = new StringBuffer();
        // Builds the snapshot in list_all_editText order. Example: if editText1 holds a letter,
        // editText2 is empty and the rest follow, the string starts with that letter and then 0.
        // When every cell holds at most one character, the string's length equals the number of
        // cells.
        for (int i = 0; i < list_all_editText.size(); ++i) {
            // Empty cells are saved as 0 so that every cell keeps a fixed position in the string;
            // the keypad types shifted letters A to Z, so 0 never clashes with real input.
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                // 空の場合は0を保存する(後で区別のため)
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        all_enteredText_now = sb.toString();

        // openFileOutput with MODE_PRIVATE replaces the previous content of the lesson file. A
        // failure to open or write is only printed as a stack trace, and onPause then carries on
        // to save the progress value.
        try {
            // 書き込み用の準備
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput("lesson_" + lesson_num + "_entered_answer" + ".dat", Context.MODE_PRIVATE)));
            // ファイル出力
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }



        // --- 学習完了・進捗率の保存 ---

        String pref_name ;
        // Whatever the label shows at pause time is what gets saved.
        String percentage_text = percentage_textView.getText().toString();

        // "CLEARED" is the completed state and is stored as the value 100.
        if(percentage_text.equals("CLEARED")){
            // 100%の場合
            pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();

        }else{

            // Any other label is expected to be a number followed by %, e.g. "45%": indexOf gives
            // 2 and substring(0, 2) gives "45", which is stored as a string.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0,index);

            // Both branches write to the same ALL_LESSON_COMPLETE_PERCENT preferences under key
            // "42", so each lesson has one entry that is overwritten on every pause. commit writes
            // synchronously before onPause returns.
            pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate",percentage_number);
        }
    }

}

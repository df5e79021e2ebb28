/*
 * Runs one crossword screen of 49 letter cells. It puts back the letters saved for this puzzle,
 * wires each cell to its word data, answer checking and focus movement, and supplies an on-screen
 * flick keypad that types letters by sending key events through the activity. onCreate reads the
 * saved string from a private file before onCreateView builds the views, and onCreateView puts the
 * letters back only after every listener is attached. All keypad listeners share the fields that
 * hold the touch-down and touch-up positions, and the direction from touch-down to touch-up picks
 * which of a key's letters is sent. onPause writes the grid back to the same file, one character
 * per cell with "0" for an empty cell, and stores the percentage shown on screen under this
 * puzzle's number in shared preferences.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
 * Fragment for crossword number 51. Its state lives in three places: the saved-answer file, which
 * is read in onCreate and written in onPause; the 49 EditText cells, which are built in
 * onCreateView; and the touch fields, which the keypad listeners overwrite on every press. The
 * cell list and the percentage view are created in onCreateView, so onPause depends on that method
 * having run first.
 */
public class Fragment_Lesson_51 extends Fragment {

    private GridLayout mainGridLayout;
    /**
     * Root view inflated in onCreateView. It is also passed to each Check_Answer watcher and is
     * what onCreateView returns to the framework.
     */
    private View view;
    /**
     * firstTouchX/Y hold the finger-down position and currentX/Y hold the finger-up or cancel
     * position on the key being pressed. Coordinates come from MotionEvent.getX/getY, so they are
     * in pixels relative to the touched button. Every key's listener writes the same fields, so
     * the values only make sense inside one gesture on one key.
     */
    private float currentX, currentY, firstTouchX, firstTouchY;
    /**
     * Latest position seen during ACTION_MOVE. It only decides which key is highlighted while the
     * finger slides and never decides which letter is sent; that choice uses currentX/currentY at
     * finger-up.
     */
    private float currentY_moving, currentX_moving;
    /**
     * Shows the result that onPause saves. onPause expects its text to be either exactly "CLEARED"
     * or to contain a "%" sign with the number before it.
     */
    private TextView percentage_textView;
    /**
     * all_enteredText_before is the string read from the file in onCreate, or "" when nothing was
     * read. all_enteredText_now is the string built in onPause just before it is written out. Both
     * use one character per cell in list order, with "0" standing for an empty cell.
     */
    private String all_enteredText_now,all_enteredText_before;
    /**
     * Sound id for the back button. It is loaded in onResume, before the user can tap back, and is
     * played in the back button's click handler.
     */
    private int soundId_back;
    /**
     * All 49 cells in order, so index i holds editText(i+1). The same index selects all_answer[i]
     * and character i of the saved string, and every loop over the grid relies on those three
     * sequences staying aligned.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Host activity, captured in onCreateView. onPause opens the save file through this field
     * rather than through getActivity().
     */
    private Activity activity;
    /**
     * Key under which onPause stores this puzzle's percentage in the ALL_LESSON_COMPLETE_PERCENT
     * preferences, written as the string "51".
     */
    private int lesson_num=51;

    /**
     * Factory that attaches an empty Bundle as arguments, so getArguments() in onCreate never
     * returns null for instances made here.
     */
    public static Fragment_Lesson_51 newInstance() {
        Fragment_Lesson_51 fragment = new Fragment_Lesson_51();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the letters the user entered earlier, before any view exists. onCreateView needs
     * all_enteredText_before to be set, non-null, by then: it is either the file's contents or "".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle carries nothing for this screen, so this branch has nothing to
        // read.
        if (getArguments() != null) {

        }
        //保存されたファイルから入力済みの文字を読み込む
        StringBuffer fileText = new StringBuffer();
        // The file is read from the app's private storage with openFileInput. A missing file,
        // which is the case on the first visit, raises FileNotFoundException. That exception is
        // caught below and leaves fileText empty.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_51_entered_answer.dat")));

            //ここからファイルのデータを読み込んでいく
            while (reader.ready()) {
                // readLine drops line breaks, so the lines are joined without separators. onPause
                // writes a single line with no newline, so a file it wrote reads back exactly as
                // it was saved.
                fileText.append(reader.readLine());
            }

            // The reader is only closed when no exception is thrown. After a failed read, fileText
            // keeps whatever lines were appended before the failure.
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //ファイルの文字数をチェックする
        if(fileText.toString().length()!=0){
            //ユーザーが今まで入力した文字をローカル変数に代入する
            Log.d("test","2nd");
            // Any non-empty content is taken as the saved grid. The restore loop in onCreateView
            // reads character i for each of the 49 cells, so this string must hold at least 49
            // characters.
            all_enteredText_before=fileText.toString();
        }else{
            Log.d("test","1st");
            all_enteredText_before="";
        }


    }

    /**
     * Builds the grid and its listeners, then the keypad. The order matters: cells are found and
     * made keyboard-free, the answer check runs once, hints and word groups are wired, text
     * watchers are attached, saved letters are put back, and only then are the keypad's touch
     * listeners set. Because the watchers are attached before the restore step, they also fire for
     * the restored letters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_lesson_51, container, false);
        // The layout must define editText1 through editText49. A missing id gives null here and a
        // NullPointerException on the setInputType call below.
        final EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        final EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        final EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        final EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        final EditText editText5 = (EditText) view.findViewById(R.id.editText5);
        final EditText editText6 = (EditText) view.findViewById(R.id.editText6);
        final EditText editText7 = (EditText) view.findViewById(R.id.editText7);
        final EditText editText8 = (EditText) view.findViewById(R.id.editText8);
        final EditText editText9 = (EditText) view.findViewById(R.id.editText9);
        final EditText editText10 = (EditText) view.findViewById(R.id.editText10);
        final EditText editText11 = (EditText) view.findViewById(R.id.editText11);
        final EditText editText12 = (EditText) view.findViewById(R.id.editText12);
        final EditText editText13 = (EditText) view.findViewById(R.id.editText13);
        final EditText editText14 = (EditText) view.findViewById(R.id.editText14);
        final EditText editText15 = (EditText) view.findViewById(R.id.editText15);
        final EditText editText16 = (EditText) view.findViewById(R.id.editText16);
        final EditText editText17 = (EditText) view.findViewById(R.id.editText17);
        final EditText editText18 = (EditText) view.findViewById(R.id.editText18);
        final EditText editText19 = (EditText) view.findViewById(R.id.editText19);
        final EditText editText20 = (EditText) view.findViewById(R.id.editText20);
        final EditText editText21 = (EditText) view.findViewById(R.id.editText21);
        final EditText editText22 = (EditText) view.findViewById(R.id.editText22);
        final EditText editText23 = (EditText) view.findViewById(R.id.editText23);
        final EditText editText24 = (EditText) view.findViewById(R.id.editText24);
        final EditText editText25 = (EditText) view.findViewById(R.id.editText25);
        final EditText editText26 = (EditText) view.findViewById(R.id.editText26);
        final EditText editText27 = (EditText) view.findViewById(R.id.editText27);
        final EditText editText28 = (EditText) view.findViewById(R.id.editText28);
        final EditText editText29 = (EditText) view.findViewById(R.id.editText29);
        final EditText editText30 = (EditText) view.findViewById(R.id.editText30);
        final EditText editText31 = (EditText) view.findViewById(R.id.editText31);
        final EditText editText32 = (EditText) view.findViewById(R.id.editText32);
        final EditText editText33 = (EditText) view.findViewById(R.id.editText33);
        final EditText editText34 = (EditText) view.findViewById(R.id.editText34);
        final EditText editText35 = (EditText) view.findViewById(R.id.editText35);
        final EditText editText36 = (EditText) view.findViewById(R.id.editText36);
        final EditText editText37 = (EditText) view.findViewById(R.id.editText37);
        final EditText editText38 = (EditText) view.findViewById(R.id.editText38);
        final EditText editText39 = (EditText) view.findViewById(R.id.editText39);
        final EditText editText40 = (EditText) view.findViewById(R.id.editText40);
        final EditText editText41 = (EditText) view.findViewById(R.id.editText41);
        final EditText editText42 = (EditText) view.findViewById(R.id.editText42);
        final EditText editText43 = (EditText) view.findViewById(R.id.editText43);
        final EditText editText44 = (EditText) view.findViewById(R.id.editText44);
        final EditText editText45 = (EditText) view.findViewById(R.id.editText45);
        final EditText editText46 = (EditText) view.findViewById(R.id.editText46);
        final EditText editText47 = (EditText) view.findViewById(R.id.editText47);
        final EditText editText48 = (EditText) view.findViewById(R.id.editText48);
        final EditText editText49 = (EditText) view.findViewById(R.id.editText49);

        //systemから日本のキーボードをoffためのコード
        editText1.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL the cells still accept key events, so the DEL and letter events that the
        // keypad dispatches through the activity still reach whichever cell has focus.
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

        // Single view for hint text, shared by every focus and click listener below, so the cell
        // that most recently handled an event decides what it shows.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Kept in a field as well because onPause reads its text to choose the value saved to
        // preferences.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button) view.findViewById(R.id.back_button);
        // Leaves the puzzle for the lesson list by replacing the fragment in
        // R.id.fragment_content. The replacement takes this fragment through onPause, which saves
        // the grid and the percentage, so no separate save is needed here.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id that onResume loaded; any tap on this button comes after onResume
                // has run.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment_lesson_selection_list=Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction ft=fragmentManager.beginTransaction();
                // replace removes this fragment from the container and adds the list fragment in
                // one transaction. commit schedules the transaction, so the switch happens after
                // onClick returns, not inside this call.
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });

        // Captured here and passed to every helper listener below; onPause also uses it to open
        // the save file.
        activity=getActivity();
        list_all_editText=new ArrayList<EditText>();
        // The order of these add calls defines the index used everywhere else: position 0 is
        // editText1 and position 48 is editText49. Reordering them would misalign the cells with
        // all_answer and with the saved string.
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

        // Answer for each cell, in the same order as list_all_editText, with 49 upper-case
        // letters. Example: positions 3 to 10, which are cells 4 to 11, hold A,L,T,H,O,U,G,H and
        // spell ALTHOUGH. The keypad sends upper-case letters to match. No answer is "0", so the
        // empty-cell marker in the save file never collides with a real letter.
        String all_answer[]={"B","S","T","A","L","T","H","O","U","G","H","L","E","N","E","P","L","E","A","S","E","N","U","N","E","C","B","A","G","A","A","T","L","I","R","O","U","G","H","I","N","C","S","I","C","E","H","E","N"};
        // Receives the cell list, answers, percentage view and activity. check() is called here,
        // before any text watcher is attached and before the saved letters are put back further
        // down.
        Checkanswer_afterLoad afterLoad=new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        afterLoad.check();

        // One hint per word. hintmessage N is paired with list_N in data_N below, so hint_51_N
        // must describe the word made from list_N's cells.
        String hintmessage1=getResources().getString(R.string.hint_51_1);
        String hintmessage2=getResources().getString(R.string.hint_51_2);
        String hintmessage3=getResources().getString(R.string.hint_51_3);
        String hintmessage4=getResources().getString(R.string.hint_51_4);
        String hintmessage5=getResources().getString(R.string.hint_51_5);
        String hintmessage6=getResources().getString(R.string.hint_51_6);
        String hintmessage7=getResources().getString(R.string.hint_51_7);
        String hintmessage8=getResources().getString(R.string.hint_51_8);
        String hintmessage9=getResources().getString(R.string.hint_51_9);
        String hintmessage10=getResources().getString(R.string.hint_51_10);
        String hintmessage11=getResources().getString(R.string.hint_51_11);
        String hintmessage12=getResources().getString(R.string.hint_51_12);
        String hintmessage13=getResources().getString(R.string.hint_51_13);

        // Cells 1, 4, 12 and 17 in that order; all_answer gives B,A,L,L, so this word is BALL.
        // Cell 4 is shared with list_4 and cell 17 with list_7, and in each case both words need
        // the same letter there: A in cell 4 and L in cell 17.
        final List<EditText> list_1=new ArrayList<EditText>();
        list_1.add(editText1);
        list_1.add(editText4);
        list_1.add(editText12);
        list_1.add(editText17);
        // Cells 2, 9 and 14 spell SUN. Cell 9 is shared with list_4, where it is the U of
        // ALTHOUGH.
        final List<EditText> list_2=new ArrayList<EditText>();
        list_2.add(editText2);
        list_2.add(editText9);
        list_2.add(editText14);
        // Cells 3, 11, 15 and 22 spell THEN. Cell 11 is the last H of ALTHOUGH and the H of THEN.
        final List<EditText> list_3=new ArrayList<EditText>();
        list_3.add(editText3);
        list_3.add(editText11);
        list_3.add(editText15);
        list_3.add(editText22);
        // Cells 4 to 11 form the only eight-cell word, ALTHOUGH. It crosses list_1 at cell 4,
        // list_5 at cell 6, list_2 at cell 9 and list_3 at cell 11.
        final List<EditText> list_4=new ArrayList<EditText>();
        list_4.add(editText4);
        list_4.add(editText5);
        list_4.add(editText6);
        list_4.add(editText7);
        list_4.add(editText8);
        list_4.add(editText9);
        list_4.add(editText10);
        list_4.add(editText11);
        // Cells 6, 13 and 19 spell TEA, sharing T with ALTHOUGH at cell 6 and A with PLEASE at
        // cell 19.
        final List<EditText> list_5=new ArrayList<EditText>();
        list_5.add(editText6);
        list_5.add(editText13);
        list_5.add(editText19);
        // Cells 16, 23, 27, 33, 40 and 45 spell PUBLIC. Cell 16 is the P of PLEASE and cell 27 the
        // B of BAG.
        final List<EditText> list_6=new ArrayList<EditText>();
        list_6.add(editText16);
        list_6.add(editText23);
        list_6.add(editText27);
        list_6.add(editText33);
        list_6.add(editText40);
        list_6.add(editText45);
        // Cells 16 to 21 spell PLEASE and cross five other words: list_6 at 16, list_1 at 17,
        // list_8 at 18, list_5 at 19 and list_9 at 20.
        final List<EditText> list_7=new ArrayList<EditText>();
        list_7.add(editText16);
        list_7.add(editText17);
        list_7.add(editText18);
        list_7.add(editText19);
        list_7.add(editText20);
        list_7.add(editText21);
        // Cells 18, 24, 29, 34, 41 and 46 spell ENGINE, meeting PLEASE at the E of cell 18 and BAG
        // at the G of cell 29.
        final List<EditText> list_8=new ArrayList<EditText>();
        list_8.add(editText18);
        list_8.add(editText24);
        list_8.add(editText29);
        list_8.add(editText34);
        list_8.add(editText41);
        list_8.add(editText46);
        // Cells 20, 25, 30, 35, 42 and 47 spell SEARCH, meeting PLEASE at cell 20 (S) and ROUGH at
        // cell 35 (R).
        final List<EditText> list_9=new ArrayList<EditText>();
        list_9.add(editText20);
        list_9.add(editText25);
        list_9.add(editText30);
        list_9.add(editText35);
        list_9.add(editText42);
        list_9.add(editText47);
        // Cells 26, 31, 37, 43 and 48 spell CAUSE. Its only shared cell is 37, the U it has in
        // common with ROUGH.
        final List<EditText> list_10=new ArrayList<EditText>();
        list_10.add(editText26);
        list_10.add(editText31);
        list_10.add(editText37);
        list_10.add(editText43);
        list_10.add(editText48);
        // Cells 27, 28 and 29 spell BAG, sharing its first cell with PUBLIC and its last with
        // ENGINE.
        final List<EditText> list_11=new ArrayList<EditText>();
        list_11.add(editText27);
        list_11.add(editText28);
        list_11.add(editText29);
        // Cells 32, 39, 44 and 49 spell THIN. Cell 39 is also the H that ends ROUGH.
        final List<EditText> list_12=new ArrayList<EditText>();
        list_12.add(editText32);
        list_12.add(editText39);
        list_12.add(editText44);
        list_12.add(editText49);
        // Cells 35 to 39 spell ROUGH, crossing SEARCH at 35, CAUSE at 37 and THIN at 39.
        final List<EditText> list_13=new ArrayList<EditText>();
        list_13.add(editText35);
        list_13.add(editText36);
        list_13.add(editText37);
        list_13.add(editText38);
        list_13.add(editText39);

        // Each Item_Data pairs one word's cell list with its hint. These objects are shared: a
        // crossing cell's listeners receive the same instance as the other cells of that word, so
        // any state kept in an Item_Data is seen by all of that word's cells.
        final Item_Data data_1=new Item_Data();
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);
        final Item_Data data_2=new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);
        final Item_Data data_3=new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);
        final Item_Data data_4=new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);
        final Item_Data data_5=new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);
        final Item_Data data_6=new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);
        final Item_Data data_7=new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);
        final Item_Data data_8=new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);
        final Item_Data data_9=new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);
        final Item_Data data_10=new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);
        final Item_Data data_11=new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);
        final Item_Data data_12=new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);
        final Item_Data data_13=new Item_Data();
        data_13.setEditTexts_list(list_13);
        data_13.setHint_message(hintmessage13);

        // A cell that belongs to one word gets a focus listener built from that word's Item_Data,
        // the cell itself, the full cell list, the hint view and the activity.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText1, list_all_editText, hint_textView, activity) {
        });
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText2, list_all_editText, hint_textView, activity) {
        });
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText3, list_all_editText, hint_textView, activity) {
        });

        // A cell shared by two words gets both Item_Data objects plus a click listener that takes
        // the same pair. Across all fourteen such cells the word whose cell numbers are not
        // consecutive is passed first and the consecutive run, here ALTHOUGH, second; for cell 4
        // that is BALL, then ALTHOUGH.
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_4,editText4, list_all_editText, hint_textView, activity) {
        });
        // Only crossing cells get a click listener; the 35 single-word cells rely on their focus
        // listener alone.
        editText4.setOnClickListener(new customClickListener_1(data_1,data_4,editText4, hint_textView, activity) {
        });
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText5, list_all_editText, hint_textView, activity) {
        });
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,data_4,editText6, list_all_editText, hint_textView, activity) {
        });
        editText6.setOnClickListener(new customClickListener_1(data_5,data_4,editText6, hint_textView, activity) {
        });
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText7, list_all_editText, hint_textView, activity) {
        });
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText8, list_all_editText, hint_textView, activity) {
        });
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_4,editText9, list_all_editText, hint_textView, activity) {
        });
        editText9.setOnClickListener(new customClickListener_1(data_2,data_4,editText9, hint_textView, activity) {
        });
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText10, list_all_editText, hint_textView, activity) {
        });
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_4,editText11, list_all_editText, hint_textView, activity) {
        });
        editText11.setOnClickListener(new customClickListener_1(data_3,data_4,editText11, hint_textView, activity) {
        });

        // Cells 12 to 15 each sit in one word only: 12 in BALL, 13 in TEA, 14 in SUN and 15 in
        // THEN.
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText12, list_all_editText, hint_textView, activity) {
        });
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText13, list_all_editText, hint_textView, activity) {
        });
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText14, list_all_editText, hint_textView, activity) {
        });
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText15, list_all_editText, hint_textView, activity) {
        });

        // Cells 16 to 20 all cross PLEASE (data_7), which is passed second each time, after the
        // other word through that cell.
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_7,editText16, list_all_editText, hint_textView, activity) {
        });
        editText16.setOnClickListener(new customClickListener_1(data_6,data_7,editText16, hint_textView, activity) {
        });
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_7,editText17, list_all_editText, hint_textView, activity) {
        });
        editText17.setOnClickListener(new customClickListener_1(data_1,data_7,editText17, hint_textView, activity) {
        });
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_7,editText18, list_all_editText, hint_textView, activity) {
        });
        editText18.setOnClickListener(new customClickListener_1(data_8,data_7,editText18, hint_textView, activity) {
        });
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,data_7,editText19, list_all_editText, hint_textView, activity) {
        });
        editText19.setOnClickListener(new customClickListener_1(data_5,data_7,editText19, hint_textView, activity) {
        });
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_7,editText20, list_all_editText, hint_textView, activity) {
        });
        editText20.setOnClickListener(new customClickListener_1(data_9,data_7,editText20, hint_textView, activity) {
        });

        // Cell 21 ends PLEASE and crosses nothing, so it gets a single-word focus listener and no
        // click listener.
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText21, list_all_editText, hint_textView, activity) {
        });

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText22, list_all_editText, hint_textView, activity) {
        });

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText23, list_all_editText, hint_textView, activity) {
        });

        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText24, list_all_editText, hint_textView, activity) {
        });

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText25, list_all_editText, hint_textView, activity) {
        });

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText26, list_all_editText, hint_textView, activity) {
        });

        // Cells 27 and 29 cross BAG (data_11) with PUBLIC and ENGINE; cell 28, between them,
        // belongs to BAG only.
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_11,editText27, list_all_editText, hint_textView, activity) {
        });
        editText27.setOnClickListener(new customClickListener_1(data_6,data_11,editText27, hint_textView, activity) {
        });
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText28, list_all_editText, hint_textView, activity) {
        });
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_11,editText29, list_all_editText, hint_textView, activity) {
        });
        editText29.setOnClickListener(new customClickListener_1(data_8,data_11,editText29, hint_textView, activity) {
        });
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText30, list_all_editText, hint_textView, activity) {
        });

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText31, list_all_editText, hint_textView, activity) {
        });

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText32, list_all_editText, hint_textView, activity) {
        });

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText33, list_all_editText, hint_textView, activity) {
        });

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText34, list_all_editText, hint_textView, activity) {
        });

        // Cells 35, 37 and 39 cross ROUGH (data_13) with SEARCH, CAUSE and THIN; cells 36 and 38
        // belong to ROUGH only.
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_13,editText35, list_all_editText, hint_textView, activity) {
        });
        editText35.setOnClickListener(new customClickListener_1(data_9,data_13,editText35, hint_textView, activity) {
        });
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText36, list_all_editText, hint_textView, activity) {
        });
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,data_13,editText37, list_all_editText, hint_textView, activity) {
        });
        editText37.setOnClickListener(new customClickListener_1(data_10,data_13,editText37, hint_textView, activity) {
        });

        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText38, list_all_editText, hint_textView, activity) {
        });
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,data_13,editText39, list_all_editText, hint_textView, activity) {
        });
        editText39.setOnClickListener(new customClickListener_1(data_12,data_13,editText39, hint_textView, activity) {
        });

        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText40, list_all_editText, hint_textView, activity) {
        });

        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText41, list_all_editText, hint_textView, activity) {
        });
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText42, list_all_editText, hint_textView, activity) {
        });

        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText43, list_all_editText, hint_textView, activity) {
        });

        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText44, list_all_editText, hint_textView, activity) {
        });

        editText45.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText45, list_all_editText, hint_textView, activity) {
        });

        editText46.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText46, list_all_editText, hint_textView, activity) {
        });

        editText47.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText47, list_all_editText, hint_textView, activity) {
        });

        editText48.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText48, list_all_editText, hint_textView, activity) {
        });

        editText49.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText49, list_all_editText, hint_textView, activity) {
        });

        // Every cell gets its own Check_Answer watcher over the whole grid, given the cells,
        // answers, percentage view, activity and root view, so a change in any one cell passes all
        // 49 cells to it. These are added before the Next_focus_item watchers below, and TextView
        // calls watchers in the order they were added, so on each cell Check_Answer runs first.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText42.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText43.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText44.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText45.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText46.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText47.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText48.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });
        editText49.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){
        });

        // Each Next_focus_item receives a cell and the next cell of a word that runs through it.
        // Example: cell 1 is the B of BALL and its next cell is 4. Only cells 14, 21 and 22 among
        // 1 to 44, and cells 45 to 49, get none; each of them ends every word it belongs to.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText4,activity){
        });
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText9,activity){
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText11,activity){
        });
        // Cell 4 starts ALTHOUGH and is the second letter of BALL, so it gets two following cells:
        // 5 in ALTHOUGH and 12 in BALL.
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,editText12,activity){
        });
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,activity){
        });
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,editText13,activity){
        });
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity){
        });
        // Cell 11 ends ALTHOUGH, so only its following cell in THEN, cell 15, is passed. Cells 17,
        // 19, 29 and 39 likewise end one of their two words and get a single following cell.
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText15,activity){
        });
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText17,activity){
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText19,activity){
        });
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText8,activity){
        });
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText22,activity){
        });
        // Cell 20 continues into both SEARCH (cell 25) and PLEASE (cell 21), so both following
        // cells are passed.
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText25,editText21,activity){
        });
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,editText10,activity){
        });
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText23,editText17,activity){
        });
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText18,activity){
        });
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText24,editText19,activity){
        });
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText20,activity){
        });
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText27,activity){
        });
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText29,activity){
        });
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText30,activity){
        });
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText31,activity){
        });
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText33,editText28,activity){
        });
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){
        });
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText34,activity){
        });
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText35,activity){
        });
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText37,activity){
        });
        // Cell 32 begins THIN; its next cell is 39, which is also in ROUGH.
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText39,activity){
        });
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText40,activity){
        });
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText41,activity){
        });
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText42,editText36,activity){
        });
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText37,activity){
        });
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText43,editText38,activity){
        });
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){
        });
        editText39.addTextChangedListener(new Next_focus_item(editText39,editText44,activity){
        });
        editText40.addTextChangedListener(new Next_focus_item(editText40,editText45,activity){
        });
        editText41.addTextChangedListener(new Next_focus_item(editText41,editText46,activity){
        });
        editText42.addTextChangedListener(new Next_focus_item(editText42,editText47,activity){
        });
        editText43.addTextChangedListener(new Next_focus_item(editText43,editText48,activity){
        });
        // Cell 44 is the third letter of THIN, and its following cell 49 is the last. No watcher
        // of this kind is added to cell 49 itself.
        editText44.addTextChangedListener(new Next_focus_item(editText44,editText49,activity){
        });

        //悪い状態から閉じる、入力された問題の文字が保存されるし、
        //再び入る際に問題の文字がキャンセルされることなく、
        //解けた問題を続き解くことができる
        if(all_enteredText_before.length()!=0){
            // Saved character i goes back into list_all_editText[i]. The loop reads 49 characters,
            // so a shorter saved string throws StringIndexOutOfBoundsException. The format also
            // assumes each cell held at most one character when saved, because a two-character
            // cell would shift every later index. Example: a saved string that starts "B0T" puts B
            // in cell 1, leaves cell 2 empty and puts T in cell 3.
            for(int i=0;i<list_all_editText.size();i++){
                // "0" is the marker onPause writes for an empty cell, so it is turned back into
                // empty text instead of being shown. The setText call still fires the watchers
                // attached above.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    // Each setText here runs that cell's Check_Answer and Next_focus_item
                    // watchers, which were attached above, once for each restored letter. The
                    // background is set to white and focus is cleared for every cell in both
                    // branches.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        //10keyのインタフェースの設定
        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // The keypad buttons. button_2 to button_9 are flick keys with default labels ABC, DEF,
        // GHI, JKL, MNO, PQRS, TUV and WXYZ, restored by name after each press. button_1 has no
        // listener of its own and only shows an extra letter while button_2 or button_4 is held.
        // The restore code hardcodes these labels, so they must match the layout's defaults.
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);
        // Extra buttons that show a flick letter while their owner key is held. button_2_1,
        // button_3_1, button_4_1 and button_7_1 are hidden again at finger-up. button_9_1 doubles
        // as the DELETE key and shows Z while button_9 is held.
        final Button button_2_1= (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1= (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1= (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1= (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1= (Button) view.findViewById(R.id.button9_1);

        // Flick key for A, B and C. Touching shows the letter choices on nearby buttons, sliding
        // highlights the one that would be chosen, and lifting the finger sends DEL followed by
        // the chosen letter to the focused cell. Returning true from this listener keeps the
        // Button's own press and click handling from running, so all of the key's look is set
        // here.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Records where the finger went down, the reference point for every later
                    // direction test. It labels this key A, button_1 B (left) and button_2_1 C
                    // (up), and shows button_2_1. getAction is compared without masking, so action
                    // values from a second finger match none of these cases.
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // The other keys get a plain colour background to mark them as not
                        // selectable during this press. button_1 is left out because it is the
                        // left-flick target. Finger-up puts the bordered drawable back on each of
                        // them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // On finger-up the final position picks the letter, and the labels and
                    // backgrounds go back to their idle state before any key event is sent.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_1 has no idle label of its own, so it is blanked, and button_2_1
                        // is both blanked and hidden so it is only seen during a press.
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

                        // A flick must travel more than 100 pixels to count. The left test comes
                        // first, so a diagonal up-left flick gives B rather than C. Example: down
                        // at (150, 150) and up at (40, 30) gives 150 - 100 = 50 > 40, which is
                        // left, so B is sent. Up at (120, 30) fails the left test (50 > 120 is
                        // false) and passes the up test (50 > 30), so C is sent.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // Sending DEL before the letter makes a press replace the cell's
                            // content instead of adding to it: with a one-letter cell and the
                            // cursor after it, DEL removes that letter, and on an empty cell DEL
                            // changes nothing. The event goes to the activity, which passes it to
                            // the focused view, so nothing is typed if no cell has focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The last two arguments are repeat count 1 and meta state
                            // KeyEvent.META_SHIFT_ON, which asks for the upper-case letter, and
                            // all_answer is written in upper case. Only ACTION_DOWN is sent, with
                            // no matching ACTION_UP.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            // Moving up means a smaller y, because view coordinates grow downward,
                            // hence the test that firstTouchY - 100 is greater than currentY.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            // Any release within 100 pixels to the left and above the touch point,
                            // or anywhere to the right or below it, counts as a tap and sends the
                            // centre letter A.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Only the highlight follows the finger; no key event is sent until the finger
                    // is lifted. The same left-then-up order as finger-up is used, so the
                    // highlighted button always matches the letter that a release at this point
                    // would send.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Of the three candidate buttons exactly one gets the touched border and
                        // the other two get the normal border, so sliding back and forth never
                        // leaves two highlighted.
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ((firstTouchY - 100) > currentY_moving) {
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
                    // On this key a cancelled touch only restores the labels and backgrounds and
                    // logs a direction. It sends no letter. The cancel branches of the other flick
                    // keys send the letter just as finger-up does.
                    case MotionEvent.ACTION_CANCEL:
                        // The position is read and classified here only for the log; the letter
                        // buttons get their idle labels and backgrounds back just as at finger-up.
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
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                        break;
                }
                // Consuming every event keeps the MOVE, UP and CANCEL events of this gesture
                // coming to this listener.
                return true;
            }
        });
        // Flick key for D (tap), E (left, shown on button_2) and F (up, shown on button_3_1). It
        // follows the same down, move, up and cancel pattern as the ABC key.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 is relabelled E while this key is held. Finger-up and cancel
                        // put "ABC" back on it, because button_2 is an ABC key of its own.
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
                    case MotionEvent.ACTION_UP:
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
                        // The letter choice uses the same 100-pixel thresholds and left-before-up
                        // order as the other keys. Example: down at x = 200, up at x = 90 gives
                        // 100 > 90, so E is sent.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100) > currentY_moving) {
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
                    // Cancel repeats the finger-up work, including sending a letter picked from
                    // the last reported position, so a cancelled press on this key still types D,
                    // E or F.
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
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Flick key for G (tap), H (left, shown on button_4_1) and I (up, shown on button_1).
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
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
                    case MotionEvent.ACTION_UP:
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
                        // Left wins over up here too, so a diagonal up-left release gives H.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The left highlight goes on button_4_1 and the up highlight on button_1,
                        // the reverse of the ABC key, where button_1 is the left target.
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if ((firstTouchY - 100) > currentY_moving) {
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
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Flick key for J (tap), K (left, on button_4) and L (up, on button_2). It has no extra
        // button, so all three choices use existing keys and all three of those keys need their
        // idle labels restored at finger-up.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4 and button_2 are relabelled and left out of the concealing
                        // colour. Finger-up restores "GHI" and "ABC" on them.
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
                    case MotionEvent.ACTION_UP:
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

                        // Example: down at (120, 200), up at (110, 60). The left test 20 > 110
                        // fails and the up test 100 > 60 passes, so L is sent.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100) > currentY_moving) {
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
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Flick key for M (tap), N (left, on button_5) and O (up, on button_3). Finger-up and
        // cancel restore "JKL" and "DEF" on the borrowed keys.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 show N and O and stay unconcealed. The other six
                        // keys, button_1, 2, 4, 7, 8 and 9, get the concealing colour.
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
                    case MotionEvent.ACTION_UP:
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

                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if ((firstTouchY - 100) > currentY_moving) {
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
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Flick key for P, Q, R and S. It is one of the two keys with a right flick, so its tests
        // run right, left, up, then centre.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four targets: P on this key, Q on button_7_1 to the left, R on button_4
                        // above and S on button_8 to the right. Only button_7_1 is made visible;
                        // the others already are.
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
                    case MotionEvent.ACTION_UP:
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

                        // Right is tested before left and up, so a diagonal up-right release gives
                        // S. Example: down at x = 50, up at x = 170 gives 150 < 170, which is
                        // right, so S is sent. Up at x = 140 instead fails the right test and, for
                        // a small x drop, goes on to the up test.
                        if ((firstTouchX + 100) < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The highlight checks run in the same right, left, up order as finger-up,
                        // so the lit button is the one whose letter a release here would send.
                        if ((firstTouchX + 100) < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ((firstTouchY - 100) > currentY_moving) {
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

                        if ((firstTouchX + 100) < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Flick key for T (tap), U (left, on button_7) and V (up, on button_5). Finger-up and
        // cancel restore "PQRS" and "JKL" on the borrowed keys.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // This key has no right flick, so a rightward release falls through to the
                        // centre case and sends T.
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
                    case MotionEvent.ACTION_UP:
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
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Flick key for W, X, Y and Z. It borrows button_8 (left), button_6 (up) and the DELETE
        // button button_9_1 (right). Because button_9_1 also has its own touch listener, the Z
        // label is only shown while this key is held.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                new Object[]{String.valueOf(firstTouchX), String.valueOf(firstTouchY)});
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 already shows DELETE and is visible, so only its text
                        // changes. button_8 and button_6 are relabelled X and Y.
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
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Putting "DELETE" back keeps the right-flick target usable as the delete
                        // key once the press ends.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Same four-way order as the PQRS key. Example: down at x = 60, up at x =
                        // 180 gives 160 < 180, which is right, so Z is sent; a drop in x of more
                        // than 100 would instead give X.
                        if ((firstTouchX + 100) < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if ((firstTouchX + 100) < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ((firstTouchY - 100) > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            Log.d("test", "中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel sends the same letter as finger-up. Like finger-up, it puts the
                    // "DELETE" label back on button_9_1 and leaves it visible.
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
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if ((firstTouchX + 100) < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });
        // Delete key. It sends a single DEL on finger-up through the activity to the focused cell.
        // It sends no letter afterwards, so it empties a one-letter cell.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN is only logged, so holding the key does nothing until the finger is
                // lifted.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch", "Touch Down");
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch","Touch Up");
                    // Only an ACTION_DOWN key event is built, the same as the flick keys send.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still runs after this listener, unlike the flick keys, which return true.
                return false;
            }
        });

        // The returned view is the one inflated at the start; every cell and button found above
        // belongs to it.
        return view;
    }

    /**
     * Loads the back-button sound each time the fragment becomes visible again, before calling
     * super.
     */
    @Override
    public void onResume() {
        // Uses the application context so the loaded sound is not tied to the activity instance.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    /**
     * Saves the grid and the shown percentage each time the fragment pauses, including when the
     * back button replaces it. It relies on list_all_editText, activity and percentage_textView
     * from onCreateView.
     */
    @Override
    public void onPause() {
        // super.onPause runs before the save, so the view fields are still readable; the views are
        // not torn down until later lifecycle steps.
        super.onPause();
        // Builds one character per cell in list order: "0" for an empty cell, the cell's text
        // otherwise. Example: B in cell 1, cell 2 empty, T in cell 3 and the rest empty gives
        // "B0T" followed by 46 zeros, 49 characters in all.
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<list_all_editText.size();i++){
            // A cell's full text is appended as-is, so the 49-character layout that onCreateView
            // reads back holds only while each cell has at most one character.
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // The same string is written to the file onCreate reads, so the next visit starts from
        // this grid.
        all_enteredText_now=sb.toString();
        try {
            // MODE_PRIVATE replaces any earlier contents of the file, so only the latest grid is
            // kept. The string is written with no newline, which lets onCreate read it back with a
            // single readLine.
            BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_51_entered_answer.dat",activity.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //成功率をSharedPreferencesに保存する
        String percentage_text=percentage_textView.getText().toString();
        // "CLEARED" is stored as "100"; any other text is read as a percentage.
        if(percentage_text.equals("CLEARED")){
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            // Preferences named ALL_LESSON_COMPLETE_PERCENT keep one value per puzzle, keyed by
            // its number. Writing key "51" replaces this puzzle's earlier value and leaves the
            // other keys untouched.
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,getActivity().MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            e.putString(String.valueOf(lesson_num),"100");
            // commit writes synchronously and returns whether it succeeded; the result is not
            // checked.
            e.commit();
        }else{
            // The text must contain "%". With no "%", indexOf returns -1 and the substring below
            // throws StringIndexOutOfBoundsException.
            int index=percentage_text.indexOf("%");
            // Keeps everything before the first "%". Example: "42%" gives index 2 and stores "42";
            // "0%" stores "0". Any text before the number, such as a space, is kept in the stored
            // string.
            String percentage_number=percentage_text.substring(0,index);
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,getActivity().MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            // The value is stored as a string, the same type as the "100" written for a cleared
            // puzzle, so a reader of this key gets one type either way.
            e.putString(String.valueOf(lesson_num),percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }


    }

}

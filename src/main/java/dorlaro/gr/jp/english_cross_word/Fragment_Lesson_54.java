/*
 * Runs one crossword screen: onCreate reads the player's saved letters from a private file,
 * onCreateView builds the puzzle, and onPause writes the letters back and stores a completion
 * percentage in shared preferences. onCreateView wires fifty letter cells to clue data, answer
 * checkers and focus-advance watchers, then writes the saved letters into the cells so those
 * writes pass through the watchers. The system soft keyboard is switched off for every cell.
 * Instead, the custom keys turn a press-and-drag into a DEL key event followed by one shifted
 * letter event, dispatched through the activity to whichever cell has focus. The order of
 * list_all_editText is the shared contract: it fixes which answer letter each cell is checked
 * against and which character of the saved string belongs to it.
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
 * Fragment for lesson 54. State crosses lifecycle calls through the fields below: the saved-letter
 * string read in onCreate, the cell list and percentage view built in onCreateView and read again
 * in onPause, and the touch coordinates shared by all keyboard listeners.
 */
public class Fragment_Lesson_54 extends Fragment {

    /**
     * Used in onPause as the SharedPreferences key after String.valueOf, so this screen's progress
     * is stored under the key "54".
     */
    private int lesson_num = 54;

    /**
     * Captured in onCreateView from getActivity() before any listener is created, and handed to
     * every listener and checker. onPause also uses it to open the save file.
     */
    private Activity activity;

    private GridLayout mainGridLayout;

    /**
     * Set in onCreateView and passed to both answer checkers. onPause reads its text back to
     * derive the stored percentage, so whatever the checkers write here must be either "CLEARED"
     * or begin with a number followed by '%'.
     */
    private TextView percentage_textView;

    /**
     * Root of the inflated layout. It is kept so it can be passed to each Check_Answer watcher
     * along with the cells.
     */
    private View view;

    /**
     * Letters to restore when the view is built: one character per cell in list_all_editText
     * order, with '0' marking an empty cell. It is the empty string when no save file exists or
     * the file is empty. onCreate assigns it on both branches, so onCreateView can call length()
     * on it without a null check.
     */
    private String all_enteredText_before;

    /**
     * Snapshot built in onPause just before it is written. It has the same layout as
     * all_enteredText_before, so the next onCreate can read it back unchanged.
     */
    private String all_enteredText_now;

    /**
     * The fifty cells in numeric order, editText1 to editText50, so index i is the cell numbered i
     * + 1. Index i pairs with all_answer[i] and with character i of the saved string. Inserting or
     * reordering entries shifts all three mappings at once.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Where the finger went down on a key, in that key's own view coordinates (pixels). One pair
     * serves every key listener. Each ACTION_DOWN overwrites it, so it only has meaning within the
     * current gesture.
     */
    private float firstTouchX;

    private float firstTouchY;

    /**
     * Release position, read at ACTION_UP or ACTION_CANCEL and compared with firstTouchX and
     * firstTouchY to pick the letter to type.
     */
    private float currentX;

    private float currentY;

    /**
     * Latest position during ACTION_MOVE. It only drives the highlight of the letter that would be
     * typed if the finger lifted now; nothing is typed from it.
     */
    private float currentX_moving;

    private float currentY_moving;

    // 戻るボタンのサウンドID
    private int soundId_back;

    /**
     * Creates the fragment with an empty argument Bundle. Nothing is read back from the arguments,
     * so every instance behaves the same.
     */
    public static Fragment_Lesson_54 newInstance() {
        Fragment_Lesson_54 fragment = new Fragment_Lesson_54();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads lesson_54_entered_answer.dat from app-private storage before the view is built, so
     * that all_enteredText_before is ready when onCreateView restores the cells.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Collects the file contents. Each line is appended without its terminator, so a file with
        // several lines would be joined into one string. onPause writes no line breaks, so
        // normally a single line is read.
        StringBuffer str = new StringBuffer();
        try {
            // On a first visit nothing has been saved yet, so openFileInput throws
            // FileNotFoundException. That is caught below and only logged, leaving str empty,
            // which selects the first-visit branch.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_54_entered_answer.dat")));
            // 読み込むフラグ
            while (reader.ready()) {
                // １行読み込みバッファに連結
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty result, whether from a missing file or an empty one, is treated as a first
        // visit. all_enteredText_before becomes "" and the restore step in onCreateView is
        // skipped.
        if (str.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = str.toString();

        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }

    /**
     * Builds the whole puzzle screen in a fixed order. Cells are looked up, their soft keyboard is
     * disabled and they are collected in order. Clue data and focus and click listeners are
     * attached, then the answer and focus-advance watchers are added. Only then are the saved
     * letters written into the cells, so those writes go through the watchers. The keyboard touch
     * listeners come last; they act only through key events sent to the focused cell.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lesson_54, container, false);

        // Each cast assumes fragment_lesson_54 contains an EditText with this id. If an id were
        // missing, findViewById would return null and the first call on that cell below would
        // throw a NullPointerException.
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
        EditText editText23= (EditText) view.findViewById(R.id.editText23);
        EditText editText24 = (EditText) view.findViewById(R.id.editText24);
        EditText editText25  = (EditText) view.findViewById(R.id.editText25);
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
        EditText editText40= (EditText) view.findViewById(R.id.editText40);
        EditText editText41 = (EditText) view.findViewById(R.id.editText41);
        EditText editText42 = (EditText) view.findViewById(R.id.editText42);
        EditText editText43 = (EditText) view.findViewById(R.id.editText43);
        EditText editText44 = (EditText) view.findViewById(R.id.editText44);
        EditText editText45 = (EditText) view.findViewById(R.id.editText45);
        EditText editText46 = (EditText) view.findViewById(R.id.editText46);
        EditText editText47 = (EditText) view.findViewById(R.id.editText47);
        EditText editText48 = (EditText) view.findViewById(R.id.editText48);
        EditText editText49  = (EditText) view.findViewById(R.id.editText49);
        EditText editText50 = (EditText) view.findViewById(R.id.editText50);

        // ソフトキーボード表示抑制

        editText1.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL keeps the system soft keyboard from opening for every cell, including
        // editText1 set just above. The cells still take focus, and letters reach them only as key
        // events dispatched by the custom keys built later in this method.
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
        editText50.setInputType(InputType.TYPE_NULL);

        // One hint view is shared by every focus and click listener, so the clue of the selected
        // word always appears in the same place.
        TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);

        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button) view.findViewById(R.id.back_button);
        // The back key plays the sound whose id onResume loaded, then replaces the content of
        // R.id.fragment_content with the lesson list. That replacement pauses this fragment, so
        // onPause saves the letters and percentage on the way out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 音を鳴らす
                Music_Assets.playSound(soundId_back);

                // レッスン選択リストへ移動
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                // The manager is looked up when the click happens, not captured earlier, so it is
                // the one the fragment is attached to at that moment.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                // No addToBackStack call is made, so the lesson list replaces this screen rather
                // than being stacked above it.
                ft.commit();
            }
        });

        // Stored before any listener or checker is constructed, because each of them receives this
        // reference in its constructor.
        activity = getActivity();

        list_all_editText = new ArrayList<>();

        // Cells are added in numeric order, so the list index is always the cell number minus one.
        // For example, editText5 sits at index 4 and editText50 at index 49.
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
        list_all_editText.add(editText50);

        // 全問題の答えを格納
        String[] all_answer = new String[50];

        // Letters are upper case, matching the shifted key events the keyboard sends. The entries
        // line up by index with list_all_editText: all_answer[4] is the letter for editText5 and
        // all_answer[49] the letter for editText50. Both checkers receive this array together with
        // that list, so the two must stay the same length and order.
        all_answer[0] = "G";
        all_answer[1] = "E";
        all_answer[2] = "N";
        all_answer[3] = "E";
        all_answer[4] = "S";
        all_answer[5] = "S";
        all_answer[6] = "T";
        all_answer[7] = "M";
        all_answer[8] = "P";
        all_answer[9] = "E";
        all_answer[10] = "R";
        all_answer[11] = "S";
        all_answer[12] = "O";
        all_answer[13] = "N";
        all_answer[14] = "O";
        all_answer[15] = "L";
        all_answer[16] = "U";
        all_answer[17] = "P";
        all_answer[18] = "U";
        all_answer[19] = "K";
        all_answer[20] = "N";
        all_answer[21] = "I";
        all_answer[22] = "F";
        all_answer[23] = "E";
        all_answer[24] = "A";
        all_answer[25] = "C";
        all_answer[26] = "R";
        all_answer[27] = "E";
        all_answer[28] = "A";
        all_answer[29] = "T";
        all_answer[30] = "E";
        all_answer[31] = "C";
        all_answer[32] = "L";
        all_answer[33] = "V";
        all_answer[34] = "W";
        all_answer[35] = "E";
        all_answer[36] = "N";
        all_answer[37] = "E";
        all_answer[38] = "R";
        all_answer[39] = "G";
        all_answer[40] = "Y";
        all_answer[41] = "A";
        all_answer[42] = "A";
        all_answer[43] = "W";
        all_answer[44] = "A";
        all_answer[45] = "R";
        all_answer[46] = "Y";
        all_answer[47] = "O";
        all_answer[48] = "U";
        all_answer[49] = "R";

        // 成功図表示数のみ更新用
        Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        // Runs once while the view is being built, on the same list, answers, percentage view and
        // activity that every Check_Answer receives. It is called before the saved letters are
        // restored into the cells.
        checkanswer_afterLoad.check();

        // 各CROSS WORDのヒントメッセージを格納
        String hintmessage1 = getResources().getString(R.string.hint_54_1);
        // Sixteen clue strings, hint_54_1 to hint_54_16, one for each word list built next.
        // hintmessageN goes with list_N through data_N.
        String hintmessage2 = getResources().getString(R.string.hint_54_2);
        String hintmessage3 = getResources().getString(R.string.hint_54_3);
        String hintmessage4 = getResources().getString(R.string.hint_54_4);
        String hintmessage5 = getResources().getString(R.string.hint_54_5);
        String hintmessage6 = getResources().getString(R.string.hint_54_6);
        String hintmessage7 = getResources().getString(R.string.hint_54_7);
        String hintmessage8 = getResources().getString(R.string.hint_54_8);
        String hintmessage9 = getResources().getString(R.string.hint_54_9);
        String hintmessage10 = getResources().getString(R.string.hint_54_10);
        String hintmessage11 = getResources().getString(R.string.hint_54_11);
        String hintmessage12 = getResources().getString(R.string.hint_54_12);
        String hintmessage13 = getResources().getString(R.string.hint_54_13);
        String hintmessage14 = getResources().getString(R.string.hint_54_14);
        String hintmessage15 = getResources().getString(R.string.hint_54_15);
        String hintmessage16 = getResources().getString(R.string.hint_54_16);

        // 各ヒントが持つEDITTEXTのリスト
        List<EditText> list_1 = new ArrayList<>();
        // Each list_N is the ordered run of cells that spells one word. Cells at crossings belong
        // to two lists: list_1 ends with editText5 and list_2 starts with it, so editText5 is
        // wired below with both data_1 and data_2.
        list_1.add(editText1);
        list_1.add(editText2);
        list_1.add(editText3);
        list_1.add(editText4);
        list_1.add(editText5);

        // list_2 runs through editText5, 8, 15, 20 and 28. Three of its cells are shared: 5 with
        // list_1, 20 with list_9 and 28 with list_12.
        List<EditText> list_2 = new ArrayList<>();
        list_2.add(editText5);
        list_2.add(editText8);
        list_2.add(editText15);
        list_2.add(editText20);
        list_2.add(editText28);

        // list_3 has five cells and crosses list_5 at editText9, list_9 at editText22 and list_12
        // at editText30.
        List<EditText> list_3 = new ArrayList<>();
        list_3.add(editText6);
        list_3.add(editText9);
        list_3.add(editText16);
        list_3.add(editText22);
        list_3.add(editText30);

        // list_4 crosses list_5 at editText11 and list_9 at editText24, its last cell.
        List<EditText> list_4 = new ArrayList<>();
        list_4.add(editText7);
        list_4.add(editText11);
        list_4.add(editText17);
        list_4.add(editText24);

        // A three-cell word whose two ends are both shared: editText9 with list_3 and editText11
        // with list_4.
        List<EditText> list_5 = new ArrayList<>();
        list_5.add(editText9);
        list_5.add(editText10);
        list_5.add(editText11);

        // list_6 starts at editText12, shared with list_7, and ends at editText36, shared with
        // list_13.
        List<EditText> list_6 = new ArrayList<>();
        list_6.add(editText12);
        list_6.add(editText18);
        list_6.add(editText25);
        list_6.add(editText32);
        list_6.add(editText36);

        // list_7 is bounded by two crossings, editText12 (list_6) and editText14 (list_8).
        List<EditText> list_7 = new ArrayList<>();
        list_7.add(editText12);
        list_7.add(editText13);
        list_7.add(editText14);

        // list_8 is the longest word, seven cells from editText14 to editText46. It crosses
        // list_7, list_12, list_13 and list_15 at editText14, 26, 38 and 46.
        List<EditText> list_8 = new ArrayList<>();
        list_8.add(editText14);
        list_8.add(editText19);
        list_8.add(editText26);
        list_8.add(editText33);
        list_8.add(editText38);
        list_8.add(editText42);
        list_8.add(editText46);

        // Every cell of list_9 is a crossing: editText20 with list_2, 21 with list_10, 22 with
        // list_3, 23 with list_11 and 24 with list_4.
        List<EditText> list_9 = new ArrayList<>();
        list_9.add(editText20);
        list_9.add(editText21);
        list_9.add(editText22);
        list_9.add(editText23);
        list_9.add(editText24);

        // list_10 crosses list_9 at editText21, list_12 at editText29 and list_13 at editText41.
        List<EditText> list_10 = new ArrayList<>();
        list_10.add(editText21);
        list_10.add(editText29);
        list_10.add(editText34);
        list_10.add(editText41);

        // list_11 crosses list_9 at editText23 and list_12 at editText31.
        List<EditText> list_11 = new ArrayList<>();
        list_11.add(editText23);
        list_11.add(editText31);
        list_11.add(editText35);

        // Six cells. All but editText27 are shared, with list_8, list_2, list_10, list_3 and
        // list_11 in that order.
        List<EditText> list_12 = new ArrayList<>();
        list_12.add(editText26);
        list_12.add(editText27);
        list_12.add(editText28);
        list_12.add(editText29);
        list_12.add(editText30);
        list_12.add(editText31);

        // list_13 crosses list_6 at editText36, list_8 at 38, list_14 at 40 and list_10 at 41.
        List<EditText> list_13 = new ArrayList<>();
        list_13.add(editText36);
        list_13.add(editText37);
        list_13.add(editText38);
        list_13.add(editText39);
        list_13.add(editText40);
        list_13.add(editText41);

        // list_14 links list_13 (editText40) and list_16 (editText47).
        List<EditText> list_14 = new ArrayList<>();
        list_14.add(editText40);
        list_14.add(editText43);
        list_14.add(editText47);

        // list_15 meets list_8 only at editText46, its last cell.
        List<EditText> list_15 = new ArrayList<>();
        list_15.add(editText44);
        list_15.add(editText45);
        list_15.add(editText46);

        // list_16 starts at editText47, shared with list_14.
        List<EditText> list_16 = new ArrayList<>();
        list_16.add(editText47);
        list_16.add(editText48);
        list_16.add(editText49);
        list_16.add(editText50);

        // 各ヒントのはり付け

        Item_Data data_1 = new Item_Data();
        // Each Item_Data pairs one word's cell list with its clue. The same object is handed to
        // the listeners of every cell of that word, so these sixteen instances are shared, not
        // built per cell.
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

        Item_Data data_15 = new Item_Data();
        data_15.setEditTexts_list(list_15);
        data_15.setHint_message(hintmessage15);

        Item_Data data_16 = new Item_Data();
        data_16.setEditTexts_list(list_16);
        data_16.setHint_message(hintmessage16);

        // A cell that belongs to one word gets a focus listener built with that word's data, the
        // cell itself, the full cell list, the hint view and the activity. The trailing {} makes
        // an anonymous subclass with no overrides, so it behaves as customFocusChangeListener_1
        // itself.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText1, list_all_editText, hint_textView, activity) {});
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText2, list_all_editText, hint_textView, activity) {});
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText3, list_all_editText, hint_textView, activity) {});
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText4, list_all_editText, hint_textView, activity) {});
        // editText5 is a crossing cell, so its focus listener takes two word datas, and it also
        // gets a click listener with the same pair in the same order. This pairing of a two-data
        // focus listener with a click listener is used for each cell that appears in two lists: 5,
        // 9, 11, 12, 14, 20 to 24, 26, 28 to 31, 36, 38, 40, 41, 46 and 47.
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_1, editText5, list_all_editText, hint_textView, activity) {});
        // The click listener takes the two datas, the cell, the hint view and the activity, but
        // not the full cell list that the focus listener receives.
        editText5.setOnClickListener(new customClickListener_1(data_2, data_1, editText5, hint_textView, activity) {});
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText6, list_all_editText, hint_textView, activity) {});
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText7, list_all_editText, hint_textView, activity) {});
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText8, list_all_editText, hint_textView, activity) {});
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_5, editText9, list_all_editText, hint_textView, activity) {});
        editText9.setOnClickListener(new customClickListener_1(data_3, data_5, editText9, hint_textView, activity) {});
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText10, list_all_editText, hint_textView, activity) {});
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_5, editText11, list_all_editText, hint_textView, activity) {});
        editText11.setOnClickListener(new customClickListener_1(data_4, data_5, editText11, hint_textView, activity) {});
        // The order of the pair is not tied to list numbering. editText5 passes data_2 before
        // data_1, while editText12 passes data_6 before data_7.
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_7, editText12, list_all_editText, hint_textView, activity) {});
        editText12.setOnClickListener(new customClickListener_1(data_6, data_7, editText12, hint_textView, activity) {});
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText13, list_all_editText, hint_textView, activity) {});
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_7, editText14, list_all_editText, hint_textView, activity) {});
        editText14.setOnClickListener(new customClickListener_1(data_8, data_7, editText14, hint_textView, activity) {});
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText15, list_all_editText, hint_textView, activity) {});
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText16, list_all_editText, hint_textView, activity) {});
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText17, list_all_editText, hint_textView, activity) {});
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText18, list_all_editText, hint_textView, activity) {});
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText19, list_all_editText, hint_textView, activity) {});
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_9, editText20, list_all_editText, hint_textView, activity) {});
        editText20.setOnClickListener(new customClickListener_1(data_2, data_9, editText20, hint_textView, activity) {});
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_9, editText21, list_all_editText, hint_textView, activity) {});
        editText21.setOnClickListener(new customClickListener_1(data_10, data_9, editText21, hint_textView, activity) {});
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_9, editText22, list_all_editText, hint_textView, activity) {});
        editText22.setOnClickListener(new customClickListener_1(data_3, data_9, editText22, hint_textView, activity) {});
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_9, editText23, list_all_editText, hint_textView, activity) {});
        editText23.setOnClickListener(new customClickListener_1(data_11, data_9, editText23, hint_textView, activity) {});
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_9, editText24, list_all_editText, hint_textView, activity) {});
        editText24.setOnClickListener(new customClickListener_1(data_4, data_9, editText24, hint_textView, activity) {});
        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText25, list_all_editText, hint_textView, activity) {});
        // editText26 joins list_8 with list_12. editText27 next to it belongs only to list_12, so
        // it gets a single-data listener.
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_12, editText26, list_all_editText, hint_textView, activity) {});
        editText26.setOnClickListener(new customClickListener_1(data_8, data_12, editText26, hint_textView, activity) {});
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText27, list_all_editText, hint_textView, activity) {});
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_12, editText28, list_all_editText, hint_textView, activity) {});
        editText28.setOnClickListener(new customClickListener_1(data_2, data_12, editText28, hint_textView, activity) {});
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_12, editText29, list_all_editText, hint_textView, activity) {});
        editText29.setOnClickListener(new customClickListener_1(data_10, data_12, editText29, hint_textView, activity) {});
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_12, editText30, list_all_editText, hint_textView, activity) {});
        editText30.setOnClickListener(new customClickListener_1(data_3, data_12, editText30, hint_textView, activity) {});
        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_12, editText31, list_all_editText, hint_textView, activity) {});
        editText31.setOnClickListener(new customClickListener_1(data_11, data_12, editText31, hint_textView, activity) {});
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText32, list_all_editText, hint_textView, activity) {});
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText33, list_all_editText, hint_textView, activity) {});
        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText34, list_all_editText, hint_textView, activity) {});
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText35, list_all_editText, hint_textView, activity) {});
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_13, editText36, list_all_editText, hint_textView, activity) {});
        editText36.setOnClickListener(new customClickListener_1(data_6, data_13, editText36, hint_textView, activity) {});
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText37, list_all_editText, hint_textView, activity) {});
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_13, editText38, list_all_editText, hint_textView, activity) {});
        editText38.setOnClickListener(new customClickListener_1(data_8, data_13, editText38, hint_textView, activity) {});
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText39, list_all_editText, hint_textView, activity) {});
        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_14, data_13, editText40, list_all_editText, hint_textView, activity) {});
        editText40.setOnClickListener(new customClickListener_1(data_14, data_13, editText40, hint_textView, activity) {});
        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_13, editText41, list_all_editText, hint_textView, activity) {});
        editText41.setOnClickListener(new customClickListener_1(data_10, data_13, editText41, hint_textView, activity) {});
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText42, list_all_editText, hint_textView, activity) {});
        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_14, editText43, list_all_editText, hint_textView, activity) {});
        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_15, editText44, list_all_editText, hint_textView, activity) {});
        editText45.setOnFocusChangeListener(new customFocusChangeListener_1(data_15, editText45, list_all_editText, hint_textView, activity) {});
        editText46.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_15, editText46, list_all_editText, hint_textView, activity) {});
        editText46.setOnClickListener(new customClickListener_1(data_8, data_15, editText46, hint_textView, activity) {});
        editText47.setOnFocusChangeListener(new customFocusChangeListener_1(data_14, data_16, editText47, list_all_editText, hint_textView, activity) {});
        editText47.setOnClickListener(new customClickListener_1(data_14, data_16, editText47, hint_textView, activity) {});
        editText48.setOnFocusChangeListener(new customFocusChangeListener_1(data_16, editText48, list_all_editText, hint_textView, activity) {});
        editText49.setOnFocusChangeListener(new customFocusChangeListener_1(data_16, editText49, list_all_editText, hint_textView, activity) {});
        // With this call, each of the fifty cells has been given one focus listener.
        // setOnFocusChangeListener replaces any earlier listener, so a cell keeps only the one set
        // here.
        editText50.setOnFocusChangeListener(new customFocusChangeListener_1(data_16, editText50, list_all_editText, hint_textView, activity) {});

        // 正誤チェック

        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        // Each cell gets its own Check_Answer built from the same list, answers, percentage view,
        // activity and root view. Whichever cell changes, the watcher it triggers has every cell
        // and every answer available.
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
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText43.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText44.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText45.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText46.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText47.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText48.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText49.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        // editText50 gets the last checker. Unlike the focus listeners, addTextChangedListener
        // adds to a list, so these watchers sit alongside the Next_focus_item watchers added next.
        editText50.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});

        // 次の問題へFOCUS

        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, activity) {});
        // Next_focus_item watchers are added after Check_Answer on the same cells, and
        // TextWatchers are called in the order they were added, so the answer check for a change
        // runs before the focus-advance watcher. The second argument is the next cell of a word:
        // editText2 leads to editText3.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {});
        // editText5 continues into list_2 (editText8) rather than stopping at the end of list_1.
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText8, activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText9, activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText15, activity) {});
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText17, activity) {});
        // At some crossings two follow-on cells are passed, one per word. editText12 gets
        // editText18 from list_6 and editText13 from list_7.
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText18, editText13, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText14, activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, activity) {});
        // These calls are not in numeric order. Each one touches only its own cell, so where the
        // line sits has no effect.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText20, activity) {});
        // editText20 gets editText28 (next in list_2) and editText21 (next in list_9).
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText28, editText21, activity) {});
        // editText9 gets editText16 from list_3 and editText10 from list_5.
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText16, editText10, activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText22, activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText24, activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText25, activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText26, activity) {});
        // editText21 gets editText29 (list_10) and editText22 (list_9).
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText29, editText22, activity) {});
        // Here the list_9 neighbour editText23 comes before the list_3 neighbour editText30, the
        // opposite of the order used for editText21 above.
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText23, editText30, activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText31, editText24, activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText32, activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText33, editText27, activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText28, activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText29, activity) {});
        // editText29 gets editText30 (list_12) and editText34 (list_10).
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, editText34, activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText31, activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText35, activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText36, activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText38, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText41, activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {});
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {});
        // editText38 gets editText42 from list_8 and editText39 from list_13.
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText42, editText39, activity) {});
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity) {});
        // editText40 gets editText43 from list_14 and editText41 from list_13.
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText43, editText41, activity) {});
        editText42.addTextChangedListener(new Next_focus_item(editText42, editText46, activity) {});
        editText43.addTextChangedListener(new Next_focus_item(editText43, editText47, activity) {});
        editText44.addTextChangedListener(new Next_focus_item(editText44, editText45, activity) {});
        editText45.addTextChangedListener(new Next_focus_item(editText45, editText46, activity) {});
        editText47.addTextChangedListener(new Next_focus_item(editText47, editText48, activity) {});
        editText48.addTextChangedListener(new Next_focus_item(editText48, editText49, activity) {});
        // This is the last registration. No Next_focus_item is added for editText24, 35, 41, 46 or
        // 50, so a change in those cells runs only its Check_Answer watcher.
        editText49.addTextChangedListener(new Next_focus_item(editText49, editText50, activity) {});

        // 保存内容から問題内容復元

        if (all_enteredText_before.length() != 0) {

            // Runs only when onCreate found saved text. The loop calls charAt(i) for every index
            // of the fifty-cell list, so the saved string must be at least fifty characters long.
            // onPause produces exactly one character per cell when each cell holds at most one
            // letter. Example: a save beginning "GE0N" puts G in editText1 and E in editText2,
            // leaves editText3 empty and puts N in editText4.
            for (int i = 0; i < list_all_editText.size(); ++i) {

                // '0' marks an empty cell, matching the "0" that onPause writes for a cell with no
                // text.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // 保存ファイルから復元した文字列で0という文字で
                    // 保存していた場所に関しては空に変換
                    list_all_editText.get(i).setText("");
                    // The white background is set after setText, so it is the background each
                    // restored cell ends with in this step.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // clearFocus follows each write, after the watchers fired by setText have run
                    // for that cell.
                    list_all_editText.get(i).clearFocus();

                } else {
                    // それ以外の0でない箇所は保存されていた文字を入れる
                    // 正答チェックは設定済みのTextWatcherで処理されるため
                    // 特別な処理は必要ない
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    // This branch applies the same background and focus handling as the empty-cell
                    // branch, so filled and empty cells leave the loop in the same visual state
                    // apart from their text.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // button_1 to button_9 and the extra buttons button_2_1, button_3_1, button_4_1,
        // button_7_1 and button_9_1 form a flick keyboard. A key shows its letter group, such as
        // "ABC". While pressed, it borrows nearby buttons to show the letters reached by dragging
        // left, up or, for two keys, right. button_1 gets no touch listener and serves only as a
        // display.
        Button button_1 = (Button) view.findViewById(R.id.button1);

        Button button_2 = (Button) view.findViewById(R.id.button2);

        Button button_3 = (Button) view.findViewById(R.id.button3);

        Button button_4 = (Button) view.findViewById(R.id.button4);

        Button button_5 = (Button) view.findViewById(R.id.button5);

        Button button_6 = (Button) view.findViewById(R.id.button6);

        Button button_7 = (Button) view.findViewById(R.id.button7);

        Button button_8 = (Button) view.findViewById(R.id.button8);

        Button button_9 = (Button) view.findViewById(R.id.button9);

        // The extra buttons are used only as labels and highlight targets while another key is
        // held. button_9_1 also acts as the delete key.
        Button button_2_1 = (Button) view.findViewById(R.id.button2_1);

        Button button_3_1 = (Button) view.findViewById(R.id.button3_1);

        Button button_4_1 = (Button) view.findViewById(R.id.button4_1);

        Button button_7_1 = (Button) view.findViewById(R.id.button7_1);

        Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // Key "ABC". A release without a long drag types A, a drag left types B and a drag up
        // types C. Returning true from onTouch claims the gesture, which is what brings this
        // press's MOVE and UP events back to this listener.
        button_2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        // These coordinates are relative to button_2. The fields are shared, so
                        // they are overwritten by whichever key is pressed last.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // The pressed key gets the touched border. All later highlighting during
                        // the drag is done in the MOVE case.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The key's own label becomes the centre letter, and the borrowed
                        // neighbours show the drag targets. button_1, to the left, shows B, and
                        // button_2_1, above, is made visible showing C.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Each key not used in this gesture is recoloured with
                        // keyboard_button_concealed, which replaces its border drawable with a
                        // plain colour; UP and CANCEL put the drawable back. button_1 is skipped
                        // because it is showing B.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:

                        // The release point is compared with the press point further down, after
                        // the key faces are reset.
                        currentX = event.getX();
                        currentY = event.getY();

                        // The reset runs before the letter is chosen, so the keyboard returns to
                        // its idle look whichever branch is taken.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
                        button_2.setText("ABC");
                        // button_1 is blanked again because it carries a letter only while ABC is
                        // held.
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        // The seven keys concealed at DOWN get their border drawable back here.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The left test runs first, so a diagonal drag more than 100 px left
                        // counts as B even if it also moved up. Example: press at (250, 200),
                        // release at (120, 60): 250 - 100 = 150 > 120, so B is typed. A release at
                        // (200, 60) fails the left test, then 200 - 100 = 100 > 60 gives C.
                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // DEL is sent before every letter, so the focused cell first loses the
                            // character before its cursor. With the cursor at the end, typing over
                            // a filled cell therefore replaces its letter instead of adding a
                            // second one. Both events go through Activity.dispatchKeyEvent, which
                            // routes them to the view holding focus, so the letter lands in
                            // whichever cell is focused.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The last two arguments are repeat count 1 and meta state
                            // KeyEvent.META_SHIFT_ON. The letter therefore arrives in upper case,
                            // like the entries in all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // The up branch sends C with the same DEL-then-letter pair.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        }else {
                            // 中央で指を離した場合

                            Log.d("test", "中央");

                            // A release within 100 px of the press both leftward and upward types
                            // the centre letter A. This includes drags right or down of any
                            // length.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        // MOVE only changes highlighting; nothing is typed until UP. Sliding back
                        // to the centre before lifting therefore drops a left or up choice.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Uses the same tests, in the same order, as UP, so the highlighted button
                        // matches the letter UP would type at that position.
                        if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            // The centre case lights the key itself and clears both borrowed
                            // buttons, undoing an earlier left or up highlight.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // For this key, CANCEL resets the keyboard and logs the direction, but unlike
                    // UP it sends no key events, so a cancelled ABC gesture types nothing.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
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

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        }else{

                            Log.d("test", "中央");

                        }

                        break;
                }
                // Returning true for every action, including unhandled ones, keeps the whole
                // gesture with this listener.
                return true;
            }
        });

        // Key "DEF": centre D, left E shown on button_2, up F shown on button_3_1. The letter is
        // chosen with the same 100 px tests, left before up, as on the ABC key.
        button_3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 is relabelled "E", which is why UP and CANCEL must set it back
                        // to "ABC". button_1 is concealed here because it carries no letter for
                        // this key.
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

                        // The release point is kept in the shared fields used by the direction
                        // tests below.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
                        button_3.setText("DEF");
                        // Gives button_2 back its own label after it was borrowed for E. Without
                        // this line the ABC key would read "E" after every DEF press.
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

                        // Example: press at x = 300, release at x = 150. Since 300 - 100 = 200 >
                        // 150, E is typed.
                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            // A centre release types D after the usual DEL.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A left drag lights button_2 (E), an up drag lights button_3_1 (F), and
                        // otherwise button_3 (D) stays lit.
                        if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // For this key, CANCEL repeats the full UP handling, including the DEL and
                    // letter events, so a gesture the system cancels still types the letter for
                    // the last reported position.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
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

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                // As with the other keys, true keeps MOVE and UP coming to this listener.
                return true;
            }
        });

        button_4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4_1 is made visible for H, and button_1 shows I.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);

                        // button_1 is left out of the concealed set because it shows I.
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

                        // Both borrowed buttons lose any touched highlight before their labels are
                        // cleared.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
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

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // CANCEL here also types, using the same three-way choice as UP.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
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

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                return true;
            }
        });

        // Key "JKL" uses no extra button: K is shown on button_4 (left) and L on button_2 (up),
        // both borrowed from neighbouring keys and left out of the concealed set.
        button_5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Three labels change at once, so all three must be restored at UP and
                        // CANCEL.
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

                        // ボタンのテキストをもとに戻す
                        button_5.setText("JKL");
                        // Both borrowed keys get back their own groups, "GHI" and "ABC". Otherwise
                        // pressing JKL would leave those keys showing K and L.
                        button_4.setText("GHI");
                        button_2.setText("ABC");


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at x = 260, release at x = 100. Since 260 - 100 = 160 >
                        // 100, K is typed.
                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The highlight moves between button_4 (K), button_2 (L) and button_5 (J)
                        // under the same tests as UP.
                        if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // CANCEL restores the labels and types the letter for the last position, as UP
                    // does.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                return true;
            }
        });

        // Key "MNO": centre M, left N shown on button_5, up O shown on button_3.
        button_6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 are borrowed, so their groups "JKL" and "DEF" are
                        // put back at UP and CANCEL.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        // Six keys are concealed; button_3 and button_5 stay visible because they
                        // show O and N.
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

                        // ボタンのテキストをもとに戻す
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at (150, 150), release at (40, 140). Since 150 - 100 = 50
                        // > 40, N is typed, even though the finger also moved up by 10 px.
                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // button_5 lights for N, button_3 for O, and button_6 itself for M.
                        if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // CANCEL sends the same DEL-then-letter pair as UP.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                return true;
            }
        });

        // Key "PQRS" has four letters, so it also accepts a drag right: right types S (shown on
        // button_8), left types Q (button_7_1), up types R (button_4) and the centre types P.
        // Right is tested first, then left, then up.
        button_7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        // button_7_1 is shown only during this key's gesture and hidden again at
                        // UP and CANCEL.
                        button_7_1.setVisibility(View.VISIBLE);

                        // button_4 and button_8 are not concealed because they display R and S.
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

                        // ボタンのテキストをもとに戻す
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        // Both borrowed keys get their groups back, "GHI" on button_4 and "TUV" on
                        // button_8.
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(View.INVISIBLE);


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The right test uses firstTouchX + 100 < currentX. Example: press at x =
                        // 100, release at x = 250: 200 < 250, so S is typed. A release at x = 150
                        // fails both horizontal tests, so the up test decides between R and P.
                        if((firstTouchX+100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchX-100) > currentX) {

                            // The left branch is reached only when the right test failed, so a
                            // drag can never select both S and Q.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // MOVE follows the same four-way order, lighting button_8, button_7_1,
                        // button_4 or button_7 to match S, Q, R or P.
                        if((firstTouchX+100) < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 右に動かした場合の入力キーに応じた表示
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // CANCEL resets the labels and visibility exactly as UP does.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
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

                        // The same four-way choice as UP still sends a letter on cancel.
                        if((firstTouchX+100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                return true;
            }
        });

        // Key "TUV": centre T, left U shown on button_7, up V shown on button_5.
        button_8.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7 is relabelled "U", so its four-letter group "PQRS" has to be
                        // restored afterwards.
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

                        // ボタンのテキストをもとに戻す
                        button_8.setText("TUV");
                        // Restores "PQRS" and "JKL" on the two borrowed keys.
                        button_7.setText("PQRS");
                        button_5.setText("JKL");


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at (180, 220), release at (170, 90). The left test 80 >
                        // 170 fails; the up test 120 > 90 holds, so V is typed.
                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // button_7 lights for U, button_5 for V, and button_8 itself for T.
                        if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // CANCEL behaves like UP and sends the chosen letter.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                return true;
            }
        });

        // Key "WXYZ": right types Z (shown on button_9_1), left types X (button_8), up types Y
        // (button_6) and the centre types W. The right, left, up order matches the PQRS key.
        button_9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Three neighbouring labels change, plus button_9_1, which normally reads
                        // "DELETE".
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // Unlike the other keys' extra buttons, button_9_1 is not made visible
                        // here or hidden at UP; its label is switched to "Z" and back to "DELETE".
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

                        // ボタンのテキストをもとに戻す
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Restoring "DELETE" is needed because button_9_1 is also the delete key.
                        // Leaving "Z" would mislabel it.
                        button_9_1.setText("DELETE");


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at x = 120, release at x = 300. Since 220 < 300, Z is
                        // typed, through the same DEL-then-letter pair as every other key.
                        if((firstTouchX+100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));


                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            // 中央部で指を離した場合

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A right drag lights button_9_1, left lights button_8, up lights
                        // button_6, and otherwise button_9 stays lit.
                        if((firstTouchX+100) < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 右に動かした場合の入力キーに応じた表示
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchX-100) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 左に動かした場合の入力キーに応じた表示
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if((firstTouchY-100) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{

                            Log.d("test", "中央(move)");

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    // CANCEL repeats the UP handling, including the letter events.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // ボタンのテキストをもとに戻す
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // Only this CANCEL path sets button_9_1 visible explicitly, after
                        // restoring its "DELETE" label.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX+100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchX-100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }else if((firstTouchY-100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }else{

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }
                return true;
            }
        });

        // Delete key: sends one DEL key event on release to the focused cell. Returning false
        // leaves the event unconsumed, so the button's own touch handling still runs. Because that
        // handling claims the gesture for a clickable button, this listener still receives
        // ACTION_UP.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // Only DEL is sent, with no letter, so it removes the character before the
                    // cursor in the focused cell without typing anything.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }

                return false;
            }
        });

        // The returned root is the view the fragment manager attaches; the listeners set above
        // keep references to it and its children.
        return view;
    }

    /**
     * Loads the back-button sound each time the fragment resumes and stores its id for the back
     * key's click handler. The load happens before super.onResume.
     */
    public void onResume() {

        // 戻るボタンのサウンドIDを取得
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();

    }

    /**
     * Saves the cells and the completion percentage each time the fragment pauses, including when
     * the back key replaces it with the lesson list.
     */
    @Override
    public void onPause() {

        // super is called first. The save below reads list_all_editText and percentage_textView,
        // which are only assigned once onCreateView has run.
        super.onPause();

        StringBuffer sb = new StringBuffer();

        // Builds the save string in list order: an empty cell contributes "0" and any other cell
        // its full text. Example: cells holding G, nothing and N give "G0N". With one letter per
        // cell the result is fifty characters, which is what the restore loop in onCreateView
        // reads back by index.
        for(int i = 0; i < list_all_editText.size(); ++i){
            if (list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        // Kept in a field as well as written, so the last saved state is available on the
        // instance.
        all_enteredText_now = sb.toString();

        try {
            // MODE_PRIVATE replaces any earlier save file, so only the latest state is kept.
            // Nothing but the letters is written, with no line breaks, so onCreate's line-by-line
            // read returns the string whole.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_54_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            // close flushes the BufferedWriter's buffer to the file. Both exception types are only
            // logged, so a failed save does not stop the percentage from being stored below.
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // レッスンの回答状況を取得
        String percentage_text = percentage_textView.getText().toString();
        // 取得したパーセンテージを格納
        String percentage_number;

        // "CLEARED" marks a finished puzzle and is stored as "100".
        if (percentage_text.equals("CLEARED")){

            percentage_number = "100";

            // The preference file is shared across lessons. Each lesson writes its own key, here
            // "54", with the percentage stored as a string.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            // commit writes synchronously and returns a success flag, which is not checked here.
            e.commit();
        }else{
            // Any text other than "CLEARED" must contain '%'. For "36%", indexOf gives 2 and
            // substring(0, 2) yields "36". Text without '%' gives index -1, and substring(0, -1)
            // throws StringIndexOutOfBoundsException out of onPause.
            int index = percentage_text.indexOf("%");
            percentage_number = percentage_text.substring(0,index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }
    }
}

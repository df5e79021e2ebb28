/*
 * Runs one crossword lesson: 54 letter cells filled from a nine-key flick keyboard, with the
 * player's entries kept between visits. onCreate reads the saved cell string from a private file.
 * onCreateView wires the cells, answer letters, fifteen hinted word groups and the keyboard, then
 * puts that string back into the cells. onPause writes a new string and stores a completion figure
 * under key "57". Position in list_all_editText ties these together: cell i, all_answer[i] and
 * character i of the saved string describe the same square, and on release each letter key sends a
 * delete and then a capital letter to the focused cell.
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
 * A plain android.app.Fragment whose state lives partly in views and partly in fields. The cell
 * list and the percentage view are set in onCreateView and read again in onPause, so onPause
 * depends on onCreateView having run first. The saved-entry string moves from onCreate to
 * onCreateView through all_enteredText_before. The nine keyboard listeners share the six
 * touch-coordinate fields, so a press on one key overwrites the values the previous press on any
 * key left behind.
 */
public class Fragment_Lesson_57 extends Fragment {

    /**
     * Root of the inflated layout. Every findViewById in onCreateView searches it, and each
     * Check_Answer watcher is handed this same root as its last constructor argument.
     */
    private View view;
    /**
     * Lesson number used only as the SharedPreferences key in onPause, where String.valueOf turns
     * it into "57". Changing it moves where this lesson's completion figure is stored. The
     * saved-cell file name in onCreate and onPause is a separate literal and does not follow this
     * value, so the two must be kept in step by hand.
     */
    private int lesson_num=57;
    /**
     * Sound id returned by Music_Assets.loadSound in onResume and passed to Music_Assets.playSound
     * when the back button is clicked. As an int field it holds 0 until the first onResume assigns
     * it.
     */
    private int soundId_back;
    /**
     * All 54 cells in numeric order, editText1 at index 0 through editText54 at index 53. That
     * order is the contract shared with all_answer and with the saved string: index i of each
     * refers to the same square. Inserting, removing or reordering a cell here shifts every
     * restored letter onto the wrong square and pairs every cell with the wrong expected answer.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Text view read back in onPause, where its text is expected to be either "CLEARED" or a
     * number followed by "%". Nothing in this class writes it; it is handed to
     * Checkanswer_afterLoad and to every Check_Answer watcher.
     */
    private TextView percentage_textView;
    /**
     * Host activity captured once in onCreateView and handed to every listener and watcher built
     * there. onPause uses this field, not getActivity(), to open the output file, while the
     * preference write in onPause calls getActivity() again.
     */
    private Activity activity;
    private GridLayout mainGridLayout;

    /**
     * Start of the current press, in pixels relative to the pressed key. It is set on ACTION_DOWN
     * by whichever of the nine letter keys was touched and compared against on MOVE, UP and
     * CANCEL, so these two fields only ever describe the most recent press.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Latest pointer position during a drag, used only by the ACTION_MOVE branches to decide which
     * button to highlight. It is kept apart from currentX and currentY, which hold the release or
     * cancel point.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Pointer position at ACTION_UP or ACTION_CANCEL. The direction tests compare it with
     * firstTouchX and firstTouchY to choose which letter the press sends.
     */
    private float currentX;
    private float currentY;

    /**
     * Cell string loaded from the file in onCreate: one character per cell in list_all_editText
     * order, with "0" standing for an empty cell, or the empty string when nothing could be read.
     * onCreateView only restores cells when this string is non-empty.
     */
    private String all_enteredText_before;
    /**
     * String built in onPause from the current cells and then written to the same file onCreate
     * reads, so on the next visit it becomes all_enteredText_before.
     */
    private String all_enteredText_now;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay public and parameterless; any setup goes through newInstance or the lifecycle methods
     * instead.
     */
    public Fragment_Lesson_57() {
        // Required empty public constructor
    }

    /**
     * Factory used in place of the constructor. It attaches an empty Bundle as the arguments; no
     * key is put into it.
     */
    public static Fragment_Lesson_57 newInstance() {
        Fragment_Lesson_57 fragment = new Fragment_Lesson_57();
        Bundle args = new Bundle();


        // setArguments is only allowed before the fragment is added to a manager, so it is called
        // here, straight after construction and before the fragment is returned to the caller.
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Loads the saved cells before any view exists, so that onCreateView can fill the cells as
     * soon as they are inflated. The file name read here is the one onPause writes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }


        //一旦空白のalphabetを作成
        StringBuffer sb = new StringBuffer();

        //File読み込み
        try {
            // openFileInput opens lesson_57_entered_answer.dat from the app's private file area.
            // On the first visit the file does not exist yet, openFileInput throws
            // FileNotFoundException, and sb stays empty.
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_57_entered_answer.dat")));
            // Lines are appended with no separator, since readLine drops line endings. onPause
            // writes the string without a line break, so normally exactly one line, one character
            // per cell, is read.
            while (br.ready())
                sb.append(br.readLine());
            // The reader is closed only on this success path; when an exception jumps to a catch
            // block the close is not reached.
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Chooses between restored and fresh state by length alone. Example: a saved "R0C..."
        // becomes all_enteredText_before = "R0C..."; a missing file gives "", and onCreateView
        // then skips its restore loop entirely.
        if (sb.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = sb.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }


    }


    /**
     * Builds the whole screen in a fixed order: find the cells and disable the system keyboard,
     * wire the back button, collect cells and answers, run the after-load check, build word
     * groups, attach focus, click and text listeners, restore saved letters, then wire the
     * keyboard. The restore step must stay after the text listeners are attached, because its
     * setText calls fire them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself; passing true would attach it a second time.
        view = inflater.inflate(R.layout.fragment_lesson_57, container, false);

        // The 54 cells are local and final so that the anonymous listener classes created later in
        // this method can capture them. Only list_all_editText keeps references to them after this
        // method returns.
        final EditText editText1;
        final EditText editText2;
        final EditText editText3;
        final EditText editText4;
        final EditText editText5;
        final EditText editText6;
        final EditText editText7;
        final EditText editText8;
        final EditText editText9;
        final EditText editText10;
        final EditText editText11;
        final EditText editText12;
        final EditText editText13;
        final EditText editText14;
        final EditText editText15;
        final EditText editText16;
        final EditText editText17;
        final EditText editText18;
        final EditText editText19;
        final EditText editText20;
        final EditText editText21;
        final EditText editText22;
        final EditText editText23;
        final EditText editText24;
        final EditText editText25;
        final EditText editText26;
        final EditText editText27;
        final EditText editText28;
        final EditText editText29;
        final EditText editText30;
        final EditText editText31;
        final EditText editText32;
        final EditText editText33;
        final EditText editText34;
        final EditText editText35;
        final EditText editText36;
        final EditText editText37;
        final EditText editText38;
        final EditText editText39;
        final EditText editText40;
        final EditText editText41;
        final EditText editText42;
        final EditText editText43;
        final EditText editText44;
        final EditText editText45;
        final EditText editText46;
        final EditText editText47;
        final EditText editText48;
        final EditText editText49;
        final EditText editText50;
        final EditText editText51;
        final EditText editText52;
        final EditText editText53;
        final EditText editText54;


        // Each id must exist in fragment_lesson_57. findViewById returns null for an id it cannot
        // find, and the setInputType call below would then fail on that cell.
        editText1 = view.findViewById(R.id.editText1);
        editText2 = view.findViewById(R.id.editText2);
        editText3 = view.findViewById(R.id.editText3);
        editText4 = view.findViewById(R.id.editText4);
        editText5 = view.findViewById(R.id.editText5);
        editText6 = view.findViewById(R.id.editText6);
        editText7 = view.findViewById(R.id.editText7);
        editText8 = view.findViewById(R.id.editText8);
        editText9 = view.findViewById(R.id.editText9);
        editText10 = view.findViewById(R.id.editText10);
        editText11 = view.findViewById(R.id.editText11);
        editText12 = view.findViewById(R.id.editText12);
        editText13 = view.findViewById(R.id.editText13);
        editText14 = view.findViewById(R.id.editText14);
        editText15 = view.findViewById(R.id.editText15);
        editText16 = view.findViewById(R.id.editText16);
        editText17 = view.findViewById(R.id.editText17);
        editText18 = view.findViewById(R.id.editText18);
        editText19 = view.findViewById(R.id.editText19);
        editText20 = view.findViewById(R.id.editText20);
        editText21 = view.findViewById(R.id.editText21);
        editText22 = view.findViewById(R.id.editText22);
        editText23 = view.findViewById(R.id.editText23);
        editText24 = view.findViewById(R.id.editText24);
        editText25 = view.findViewById(R.id.editText25);
        editText26 = view.findViewById(R.id.editText26);
        editText27 = view.findViewById(R.id.editText27);
        editText28 = view.findViewById(R.id.editText28);
        editText29 = view.findViewById(R.id.editText29);
        editText30 = view.findViewById(R.id.editText30);
        editText31 = view.findViewById(R.id.editText31);
        editText32 = view.findViewById(R.id.editText32);
        editText33 = view.findViewById(R.id.editText33);
        editText34 = view.findViewById(R.id.editText34);
        editText35 = view.findViewById(R.id.editText35);
        editText36 = view.findViewById(R.id.editText36);
        editText37 = view.findViewById(R.id.editText37);
        editText38 = view.findViewById(R.id.editText38);
        editText39 = view.findViewById(R.id.editText39);
        editText40 = view.findViewById(R.id.editText40);
        editText41 = view.findViewById(R.id.editText41);
        editText42 = view.findViewById(R.id.editText42);
        editText43 = view.findViewById(R.id.editText43);
        editText44 = view.findViewById(R.id.editText44);
        editText45 = view.findViewById(R.id.editText45);
        editText46 = view.findViewById(R.id.editText46);
        editText47 = view.findViewById(R.id.editText47);
        editText48 = view.findViewById(R.id.editText48);
        editText49 = view.findViewById(R.id.editText49);
        editText50 = view.findViewById(R.id.editText50);
        editText51 = view.findViewById(R.id.editText51);
        editText52 = view.findViewById(R.id.editText52);
        editText53 = view.findViewById(R.id.editText53);
        editText54 = view.findViewById(R.id.editText54);

        // TYPE_NULL stops the system soft keyboard from opening when a cell gains focus, while the
        // cell can still hold focus and text. Letters therefore reach the cells only through the
        // key events the on-screen buttons dispatch to the activity.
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
        editText50.setInputType(InputType.TYPE_NULL);
        editText51.setInputType(InputType.TYPE_NULL);
        editText52.setInputType(InputType.TYPE_NULL);
        editText53.setInputType(InputType.TYPE_NULL);
        editText54.setInputType(InputType.TYPE_NULL);


        // One hint view is shared by every focus and click listener attached below; each listener
        // receives it together with the word groups of its own cell.
        final TextView hint_textView = view.findViewById(R.id.hint_textView);
        percentage_textView = view.findViewById(R.id.success_percentage_textView);

        final Button back_button = view.findViewById(R.id.back_button);
        // Leaving the lesson: the click plays the back sound, then replaces this fragment in
        // R.id.fragment_content with the lesson list. Replacing removes this fragment, which runs
        // onPause, so the cells and the completion figure are saved on the way out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_back);

                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                // No addToBackStack call is made, so this fragment is removed rather than kept for
                // a later back navigation. commit schedules the replacement on the main thread
                // instead of running it before onClick returns.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();

            }
        });


        // Taken here rather than in onCreate; all listeners built below and the file write in
        // onPause use this reference.
        activity = getActivity();

        // Filled strictly in cell-number order so that list index i, all_answer[i] and character i
        // of the saved string name the same cell. Example: index 19 is editText20, whose expected
        // letter is all_answer[19], "T".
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
        list_all_editText.add(editText51);
        list_all_editText.add(editText52);
        list_all_editText.add(editText53);
        list_all_editText.add(editText54);


        // Expected letter per cell, by the same index as list_all_editText: all_answer[i] belongs
        // to editText(i+1). Every entry is one capital letter, which is what the keys produce with
        // META_SHIFT_ON. A cell shared by two word groups holds one letter that has to fit both,
        // so changing such an entry changes two words.
        final String[] all_answer = new String[54];
        all_answer[0] = "R";
        all_answer[1] = "E";
        all_answer[2] = "C";
        all_answer[3] = "E";
        all_answer[4] = "N";
        all_answer[5] = "T";
        all_answer[6] = "S";
        all_answer[7] = "E";
        all_answer[8] = "A";
        all_answer[9] = "H";
        all_answer[10] = "U";
        all_answer[11] = "S";
        all_answer[12] = "U";
        all_answer[13] = "R";
        all_answer[14] = "E";
        all_answer[15] = "R";
        all_answer[16] = "G";
        all_answer[17] = "C";
        all_answer[18] = "E";
        all_answer[19] = "T";
        all_answer[20] = "O";
        all_answer[21] = "T";
        all_answer[22] = "A";
        all_answer[23] = "L";
        all_answer[24] = "U";
        all_answer[25] = "F";
        all_answer[26] = "L";
        all_answer[27] = "O";
        all_answer[28] = "W";
        all_answer[29] = "E";
        all_answer[30] = "R";
        all_answer[31] = "E";
        all_answer[32] = "U";
        all_answer[33] = "W";
        all_answer[34] = "N";
        all_answer[35] = "R";
        all_answer[36] = "A";
        all_answer[37] = "L";
        all_answer[38] = "W";
        all_answer[39] = "A";
        all_answer[40] = "Y";
        all_answer[41] = "S";
        all_answer[42] = "U";
        all_answer[43] = "I";
        all_answer[44] = "R";
        all_answer[45] = "E";
        all_answer[46] = "N";
        all_answer[47] = "D";
        all_answer[48] = "G";
        all_answer[49] = "R";
        all_answer[50] = "I";
        all_answer[51] = "N";
        all_answer[52] = "D";
        all_answer[53] = "E";


        // Runs one check over the cells as they are straight after inflation, before the saved
        // letters are restored further down, with the same cell list, answers, percentage view and
        // activity that the Check_Answer watchers receive.
        Checkanswer_afterLoad check = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        check.check();


        // Fifteen hint strings, one per word group; hintmessageN is attached to data_N below, so
        // adding a group needs both a new string resource and a new Item_Data.
        String hintmessage1 = getResources().getString(R.string.hint_57_1);
        String hintmessage2 = getResources().getString(R.string.hint_57_2);
        String hintmessage3 = getResources().getString(R.string.hint_57_3);
        String hintmessage4 = getResources().getString(R.string.hint_57_4);
        String hintmessage5 = getResources().getString(R.string.hint_57_5);
        String hintmessage6 = getResources().getString(R.string.hint_57_6);
        String hintmessage7 = getResources().getString(R.string.hint_57_7);
        String hintmessage8 = getResources().getString(R.string.hint_57_8);
        String hintmessage9 = getResources().getString(R.string.hint_57_9);
        String hintmessage10 = getResources().getString(R.string.hint_57_10);
        String hintmessage11 = getResources().getString(R.string.hint_57_11);
        String hintmessage12 = getResources().getString(R.string.hint_57_12);
        String hintmessage13 = getResources().getString(R.string.hint_57_13);
        String hintmessage14 = getResources().getString(R.string.hint_57_14);
        String hintmessage15 = getResources().getString(R.string.hint_57_15);


        // Each word group lists its cells in reading order plus its hint. data_1 takes cells 1, 8,
        // 12, 18, 25 and 32, whose answers all_answer[0], [7], [11], [17], [24] and [31] are R, E,
        // S, C, U, E. Its cell numbers skip, unlike data_2, whose cells run consecutively.
        final Item_Data data_1;
        final List<EditText> list_1;
        list_1 = new ArrayList<>();
        list_1.add(editText1);
        list_1.add(editText8);
        list_1.add(editText12);
        list_1.add(editText18);
        list_1.add(editText25);
        list_1.add(editText32);
        data_1 = new Item_Data();
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);

        // data_2 runs through cells 1 to 6, answers R, E, C, E, N, T. Cell 1 belongs to both
        // data_1 and data_2, so its focus and click listeners receive both groups.
        final Item_Data data_2;
        final List<EditText> list_2;
        list_2 = new ArrayList<>();
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);
        list_2.add(editText5);
        list_2.add(editText6);
        data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);


        // data_3: cells 3, 9, 14, 19, 26, 33 and 38, answers C, A, R, E, F, U, L. It crosses
        // data_2 at cell 3, data_6 at 14, data_10 at 26 and data_13 at 38, and each crossing cell
        // gets the two-group listener pair further down.
        final Item_Data data_3;
        final List<EditText> list_3;
        list_3 = new ArrayList<>();
        list_3.add(editText3);
        list_3.add(editText9);
        list_3.add(editText14);
        list_3.add(editText19);
        list_3.add(editText26);
        list_3.add(editText33);
        list_3.add(editText38);
        data_3 = new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);


        // data_4: cells 6, 10, 16, 21 and 29, answers T, H, R, O, W. It crosses data_2 at cell 6,
        // data_8 at 21 and data_10 at 29.
        final Item_Data data_4;
        final List<EditText> list_4;
        list_4 = new ArrayList<>();
        list_4.add(editText6);
        list_4.add(editText10);
        list_4.add(editText16);
        list_4.add(editText21);
        list_4.add(editText29);
        data_4 = new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);


        // data_5: cells 7, 11, 17, 23 and 31, answers S, U, G, A, R, crossing data_8 at cell 23
        // and data_10 at cell 31.
        final Item_Data data_5;
        final List<EditText> list_5;
        list_5 = new ArrayList<>();
        list_5.add(editText7);
        list_5.add(editText11);
        list_5.add(editText17);
        list_5.add(editText23);
        list_5.add(editText31);
        data_5 = new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);


        // data_6: cells 12 to 15, answers S, U, R, E. It shares cell 12 with data_1 and cell 14
        // with data_3, so two of its four cells carry two groups.
        final Item_Data data_6;
        final List<EditText> list_6;
        list_6 = new ArrayList<>();
        list_6.add(editText12);
        list_6.add(editText13);
        list_6.add(editText14);
        list_6.add(editText15);
        data_6 = new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);


        // data_7 is the longest spread group: cells 20, 28, 34, 40, 45 and 53, answers T, O, W, A,
        // R, D. It shares cell 20 with data_8, 28 with data_10, 40 with data_13 and 53 with
        // data_15.
        final Item_Data data_7;
        final List<EditText> list_7;
        list_7 = new ArrayList<>();
        list_7.add(editText20);
        list_7.add(editText28);
        list_7.add(editText34);
        list_7.add(editText40);
        list_7.add(editText45);
        list_7.add(editText53);
        data_7 = new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);


        // data_8: cells 20 to 24, answers T, O, T, A, L. Every cell but 24 is also in a second
        // group: 20 in data_7, 21 in data_4, 22 in data_9 and 23 in data_5.
        final Item_Data data_8;
        final List<EditText> list_8;
        list_8 = new ArrayList<>();
        list_8.add(editText20);
        list_8.add(editText21);
        list_8.add(editText22);
        list_8.add(editText23);
        list_8.add(editText24);
        data_8 = new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);


        // data_9: cells 22, 30, 35, 42 and 46, answers T, E, N, S, E. It meets data_8, data_10,
        // data_13 and data_14 at cells 22, 30, 42 and 46.
        final Item_Data data_9;
        final List<EditText> list_9;
        list_9 = new ArrayList<>();
        list_9.add(editText22);
        list_9.add(editText30);
        list_9.add(editText35);
        list_9.add(editText42);
        list_9.add(editText46);
        data_9 = new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);


        // data_10: cells 26 to 31, answers F, L, O, W, E, R. Five of its six cells belong to
        // another group too (26 to data_3, 28 to data_7, 29 to data_4, 30 to data_9, 31 to
        // data_5); only cell 27 is single.
        final Item_Data data_10;
        final List<EditText> list_10;
        list_10 = new ArrayList<>();
        list_10.add(editText26);
        list_10.add(editText27);
        list_10.add(editText28);
        list_10.add(editText29);
        list_10.add(editText30);
        list_10.add(editText31);
        data_10 = new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);


        // data_11: cells 36, 43, 48 and 54, answers R, I, D, E. Only cell 48 is shared, with
        // data_14.
        final Item_Data data_11;
        final List<EditText> list_11;
        list_11 = new ArrayList<>();
        list_11.add(editText36);
        list_11.add(editText43);
        list_11.add(editText48);
        list_11.add(editText54);
        data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);


        // data_12 is the shortest spread group: cells 37, 44 and 50, answers A, I, R. It crosses
        // data_13 at cell 37 and data_15 at cell 50.
        final Item_Data data_12;
        final List<EditText> list_12;
        list_12 = new ArrayList<>();
        list_12.add(editText37);
        list_12.add(editText44);
        list_12.add(editText50);
        data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);


        // data_13: cells 37 to 42, answers A, L, W, A, Y, S. It meets data_12, data_3, data_7 and
        // data_9 at cells 37, 38, 40 and 42.
        final Item_Data data_13;
        final List<EditText> list_13;
        list_13 = new ArrayList<>();
        list_13.add(editText37);
        list_13.add(editText38);
        list_13.add(editText39);
        list_13.add(editText40);
        list_13.add(editText41);
        list_13.add(editText42);
        data_13 = new Item_Data();
        data_13.setEditTexts_list(list_13);
        data_13.setHint_message(hintmessage13);


        // data_14: cells 46 to 48, answers E, N, D. Both ends are shared, 46 with data_9 and 48
        // with data_11.
        final Item_Data data_14;
        final List<EditText> list_14;
        list_14 = new ArrayList<>();
        list_14.add(editText46);
        list_14.add(editText47);
        list_14.add(editText48);
        data_14 = new Item_Data();
        data_14.setEditTexts_list(list_14);
        data_14.setHint_message(hintmessage14);


        // data_15: cells 49 to 53, answers G, R, I, N, D, sharing cell 50 with data_12 and cell 53
        // with data_7.
        final Item_Data data_15;
        final List<EditText> list_15;
        list_15 = new ArrayList<>();
        list_15.add(editText49);
        list_15.add(editText50);
        list_15.add(editText51);
        list_15.add(editText52);
        list_15.add(editText53);
        data_15 = new Item_Data();
        data_15.setEditTexts_list(list_15);
        data_15.setHint_message(hintmessage15);


        // Every one of the 54 cells gets a customFocusChangeListener_1. Cells in two groups use
        // the six-argument form with the spread group (non-consecutive cell numbers) first and the
        // consecutive group second, and also get a customClickListener_1 with the same two groups
        // in the same order. The trailing { } makes each one an anonymous subclass that overrides
        // nothing.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_2, editText1, list_all_editText, hint_textView, activity) {
        });
        // Only cells in two groups get a click listener. In touch mode the tap that gives an
        // EditText focus does not also count as a click, so this listener runs on a later tap of a
        // cell that already has focus, where the focus listener is not called again.
        editText1.setOnClickListener(new customClickListener_1(data_1, data_2, editText1, hint_textView, activity) {
        });


        // Cells that belong to one group use the five-argument form with just that group; cell 2
        // lies only in data_2.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText, hint_textView, activity) {
        });
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_2, editText3, list_all_editText, hint_textView, activity) {
        });
        editText3.setOnClickListener(new customClickListener_1(data_3, data_2, editText3, hint_textView, activity) {
        });

        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText4, list_all_editText, hint_textView, activity) {
        });
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText5, list_all_editText, hint_textView, activity) {
        });
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_2, editText6, list_all_editText, hint_textView, activity) {
        });
        editText6.setOnClickListener(new customClickListener_1(data_4, data_2, editText6, hint_textView, activity) {
        });

        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText7, list_all_editText, hint_textView, activity) {
        });
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText8, list_all_editText, hint_textView, activity) {
        });
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText9, list_all_editText, hint_textView, activity) {
        });
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText10, list_all_editText, hint_textView, activity) {
        });
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText11, list_all_editText, hint_textView, activity) {
        });


        // Cell 12 is where data_1 (cells 1, 8, 12, ...) meets data_6 (cells 12 to 15). Its answer,
        // all_answer[11] = "S", is the third letter of one word and the first of the other.
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_6, editText12, list_all_editText, hint_textView, activity) {
        });
        editText12.setOnClickListener(new customClickListener_1(data_1, data_6, editText12, hint_textView, activity) {
        });

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText13, list_all_editText, hint_textView, activity) {
        });
        // Cell 14 pairs data_3 with data_6, again spread group first, and its click listener below
        // receives them in that order.
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_6, editText14, list_all_editText, hint_textView, activity) {
        });
        editText14.setOnClickListener(new customClickListener_1(data_3, data_6, editText14, hint_textView, activity) {
        });


        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText15, list_all_editText, hint_textView, activity) {
        });
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText16, list_all_editText, hint_textView, activity) {
        });
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText17, list_all_editText, hint_textView, activity) {
        });
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText18, list_all_editText, hint_textView, activity) {
        });
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText19, list_all_editText, hint_textView, activity) {
        });

        // Cell 20 opens both data_7 and data_8, so the one letter there, all_answer[19] = "T",
        // serves two words.
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_8, editText20, list_all_editText, hint_textView, activity) {
        });
        editText20.setOnClickListener(new customClickListener_1(data_7, data_8, editText20, hint_textView, activity) {
        });

        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_8, editText21, list_all_editText, hint_textView, activity) {
        });
        editText21.setOnClickListener(new customClickListener_1(data_4, data_8, editText21, hint_textView, activity) {
        });

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_8, editText22, list_all_editText, hint_textView, activity) {
        });
        editText22.setOnClickListener(new customClickListener_1(data_9, data_8, editText22, hint_textView, activity) {
        });
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_8, editText23, list_all_editText, hint_textView, activity) {
        });
        editText23.setOnClickListener(new customClickListener_1(data_5, data_8, editText23, hint_textView, activity) {
        });

        // Cell 24 ends data_8 and belongs to no other group, so it takes the one-group form.
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText24, list_all_editText, hint_textView, activity) {
        });
        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText25, list_all_editText, hint_textView, activity) {
        });

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_10, editText26, list_all_editText, hint_textView, activity) {
        });
        editText26.setOnClickListener(new customClickListener_1(data_3, data_10, editText26, hint_textView, activity) {
        });
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText27, list_all_editText, hint_textView, activity) {
        });

        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_10, editText28, list_all_editText, hint_textView, activity) {
        });
        editText28.setOnClickListener(new customClickListener_1(data_7, data_10, editText28, hint_textView, activity) {
        });
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_10, editText29, list_all_editText, hint_textView, activity) {
        });
        editText29.setOnClickListener(new customClickListener_1(data_4, data_10, editText29, hint_textView, activity) {
        });

        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_10, editText30, list_all_editText, hint_textView, activity) {
        });
        editText30.setOnClickListener(new customClickListener_1(data_9, data_10, editText30, hint_textView, activity) {
        });
        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_10, editText31, list_all_editText, hint_textView, activity) {
        });
        editText31.setOnClickListener(new customClickListener_1(data_5, data_10, editText31, hint_textView, activity) {
        });
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText32, list_all_editText, hint_textView, activity) {
        });

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText33, list_all_editText, hint_textView, activity) {
        });
        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText34, list_all_editText, hint_textView, activity) {
        });
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText35, list_all_editText, hint_textView, activity) {
        });
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText36, list_all_editText, hint_textView, activity) {
        });


        // Cell 37 begins both data_12 and data_13; its answer is all_answer[36] = "A".
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, data_13, editText37, list_all_editText, hint_textView, activity) {
        });
        editText37.setOnClickListener(new customClickListener_1(data_12, data_13, editText37, hint_textView, activity) {
        });

        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_13, editText38, list_all_editText, hint_textView, activity) {
        });
        editText38.setOnClickListener(new customClickListener_1(data_3, data_13, editText38, hint_textView, activity) {
        });

        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText39, list_all_editText, hint_textView, activity) {
        });
        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_13, editText40, list_all_editText, hint_textView, activity) {
        });
        editText40.setOnClickListener(new customClickListener_1(data_7, data_13, editText40, hint_textView, activity) {
        });

        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText41, list_all_editText, hint_textView, activity) {
        });
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_13, editText42, list_all_editText, hint_textView, activity) {
        });
        editText42.setOnClickListener(new customClickListener_1(data_9, data_13, editText42, hint_textView, activity) {
        });

        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText43, list_all_editText, hint_textView, activity) {
        });
        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText44, list_all_editText, hint_textView, activity) {
        });
        editText45.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText45, list_all_editText, hint_textView, activity) {
        });
        editText46.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_14, editText46, list_all_editText, hint_textView, activity) {
        });
        editText46.setOnClickListener(new customClickListener_1(data_9, data_14, editText46, hint_textView, activity) {
        });

        editText47.setOnFocusChangeListener(new customFocusChangeListener_1(data_14, editText47, list_all_editText, hint_textView, activity) {
        });
        editText48.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_14, editText48, list_all_editText, hint_textView, activity) {
        });
        editText48.setOnClickListener(new customClickListener_1(data_11, data_14, editText48, hint_textView, activity) {
        });


        // Cells 49, 51 and 52 lie inside data_15 only; 50 and 53 also carry a spread group and so
        // get the two-group form and a click listener.
        editText49.setOnFocusChangeListener(new customFocusChangeListener_1(data_15, editText49, list_all_editText, hint_textView, activity) {
        });
        editText50.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, data_15, editText50, list_all_editText, hint_textView, activity) {
        });
        editText50.setOnClickListener(new customClickListener_1(data_12, data_15, editText50, hint_textView, activity) {
        });

        editText51.setOnFocusChangeListener(new customFocusChangeListener_1(data_15, editText51, list_all_editText, hint_textView, activity) {
        });
        editText52.setOnFocusChangeListener(new customFocusChangeListener_1(data_15, editText52, list_all_editText, hint_textView, activity) {
        });
        editText53.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_15, editText53, list_all_editText, hint_textView, activity) {
        });
        editText53.setOnClickListener(new customClickListener_1(data_7, data_15, editText53, hint_textView, activity) {
        });

        // Cell 54 is the last cell of data_11 and the last listener of this block, completing the
        // set of 54 focus listeners.
        editText54.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText54, list_all_editText, hint_textView, activity) {
        });


        //入力後の振る舞い
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        // Every cell, editText1 through editText54, gets its own Check_Answer watcher, each
        // constructed with the same full cell list, answer array, percentage view, activity and
        // root view rather than just its own cell. Each is a separate instance, so a change in one
        // cell runs only the watcher attached to that cell.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        // Watchers on a TextView run in the order they were added, so on every cell Check_Answer,
        // added in this block, runs before the Next_focus_item added in the next block.
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText43.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText44.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText45.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText46.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText47.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText48.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText49.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText50.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText51.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText52.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText53.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText54.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });


        //入力後次のEditTextにフォーカスさせる
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText8, editText2, activity) {
        });
        // Next_focus_item gets the typed cell and one or two cells that follow it in its groups. A
        // cell gets two candidates exactly when both of its groups continue past it: editText1
        // names cell 8, next in data_1, and cell 2, next in data_2.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3,  activity) {
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText9, editText4, activity) {
        });
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5,  activity) {
        });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText6,  activity) {
        });
        // Cell 6 is in data_2 and data_4, but data_2 ends at 6, so only cell 10, the next cell of
        // data_4, is named.
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText10,  activity) {
        });
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText12,  activity) {
        });
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText17,  activity) {
        });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText18, editText13,  activity) {
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText14,  activity) {
        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, editText15,  activity) {
        });
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11,  activity) {
        });
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText16,  activity) {
        });
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText28, editText21,  activity) {
        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText14,  activity) {
        });
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText21,  activity) {
        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText23,  activity) {
        });
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText25,  activity) {
        });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText26,  activity) {
        });
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText29, editText22,  activity) {
        });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText30, editText23,  activity) {
        });
        // The two candidates here are cell 24, next in data_8, and cell 31, next in data_5.
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText24, editText31,  activity) {
        });
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText32,  activity) {
        });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText33, editText27,  activity) {
        });
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText28,  activity) {
        });
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText34, editText29,  activity) {
        });
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText30,  activity) {
        });
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText31, editText35,  activity) {
        });
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText38,  activity) {
        });
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText40,  activity) {
        });
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText42,  activity) {
        });
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText43,  activity) {
        });
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText44, editText38,  activity) {
        });
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39,  activity) {
        });
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40,  activity) {
        });
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText41, editText45,  activity) {
        });
        editText41.addTextChangedListener(new Next_focus_item(editText41, editText42,  activity) {
        });
        // data_13 ends at cell 42, so the only candidate is cell 46, the next cell of data_9.
        editText42.addTextChangedListener(new Next_focus_item(editText42, editText46,  activity) {
        });
        editText43.addTextChangedListener(new Next_focus_item(editText43, editText48,  activity) {
        });
        editText44.addTextChangedListener(new Next_focus_item(editText44, editText50,  activity) {
        });
        editText45.addTextChangedListener(new Next_focus_item(editText45, editText53,  activity) {
        });
        editText46.addTextChangedListener(new Next_focus_item(editText46, editText47,  activity) {
        });
        editText47.addTextChangedListener(new Next_focus_item(editText47, editText48,  activity) {
        });
        editText48.addTextChangedListener(new Next_focus_item(editText48, editText54,  activity) {
        });
        editText49.addTextChangedListener(new Next_focus_item(editText49, editText50,  activity) {
        });
        editText50.addTextChangedListener(new Next_focus_item(editText50, editText51,  activity) {
        });
        editText51.addTextChangedListener(new Next_focus_item(editText51, editText52,  activity) {
        });
        // No Next_focus_item is attached to cells 15, 24, 31, 32, 53 or 54. Each of them is the
        // last cell of every group it belongs to; cell 31, for example, ends both data_5 and
        // data_10.
        editText52.addTextChangedListener(new Next_focus_item(editText52, editText53,  activity) {
        });


        //最後の編集内容のロード
        if (all_enteredText_before.length() != 0) {
            // Walks all 54 cells and reads character i for cell i, so it needs a saved string of
            // at least 54 characters. onPause produces exactly 54 while every cell holds at most
            // one letter. Example: a string starting "R0C" puts R in cell 1, leaves cell 2 empty
            // and puts C in cell 3.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // "0" is the empty-cell marker written by onPause. None of the keys in this class
                // sends a digit, so the marker cannot clash with a real entry.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // setText fires the TextWatchers already attached to the cell, so restored
                    // letters and cleared cells go through the same watchers as a typed change.
                    list_all_editText.get(i).setText("");
                    // Both branches set the background to white after setText, so each cell ends
                    // the restore white whatever its background was before.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Each cell is unfocused straight after it is written, so the restore does not
                    // leave focus on the cell it just filled.
                    list_all_editText.get(i).clearFocus();
                } else {
                    // charAt gives a char, and String.valueOf turns it into the one-letter string
                    // the cell shows; for "R0C" at index 0 that is "R".
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }



        // Nine letter keys plus five extra buttons. The extras only show a letter while a
        // neighbouring key is pressed, except that button_9_1 also serves as the delete key
        // whenever button_9 is not held.
        final Button button_1;
        final Button button_2;
        final Button button_3;
        final Button button_4;
        final Button button_5;
        final Button button_6;
        final Button button_7;
        final Button button_8;
        final Button button_9;

        final Button button_2_1;
        final Button button_3_1;
        final Button button_4_1;
        final Button button_7_1;
        final Button button_9_1;


        // These ids belong to the keyboard area of the same layout; a missing id leaves its
        // variable null and the listener setup below fails on it.
        button_1 = view.findViewById(R.id.button1);
        button_2 = view.findViewById(R.id.button2);
        button_3 = view.findViewById(R.id.button3);
        button_4 = view.findViewById(R.id.button4);
        button_5 = view.findViewById(R.id.button5);
        button_6 = view.findViewById(R.id.button6);
        button_7 = view.findViewById(R.id.button7);
        button_8 = view.findViewById(R.id.button8);
        button_9 = view.findViewById(R.id.button9);

        // Of the extras, button_2_1, button_3_1, button_4_1 and button_7_1 are shown during a
        // press and set INVISIBLE on release; no code here hides button_9_1.
        button_2_1 = view.findViewById(R.id.button2_1);
        button_3_1 = view.findViewById(R.id.button3_1);
        button_4_1 = view.findViewById(R.id.button4_1);
        button_7_1 = view.findViewById(R.id.button7_1);
        button_9_1 = view.findViewById(R.id.button9_1);


        // Flick key for A, B and C. Pressing shows the three letters, dragging more than 100
        // pixels left selects B and more than 100 up selects C, and anything else selects A.
        // Nothing is typed until the finger lifts; the labels are put back first, then the chosen
        // letter is sent.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is matched directly. Actions with no case, such as
                // ACTION_POINTER_DOWN for a second finger, change nothing and still return true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point goes into the shared fields, replacing whatever the
                        // previous press on any key left there.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // Labels are swapped in on DOWN so the targets are visible while the
                        // finger is still down; the same buttons get their resting labels back on
                        // UP or CANCEL.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        // button_2_1 becomes VISIBLE only for the press. On release it returns to
                        // INVISIBLE, which keeps its space in the layout, so the other keys do not
                        // shift.
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // setBackgroundColor replaces each non-target key's border drawable with a
                        // plain colour. UP and CANCEL put the border drawable back with
                        // setBackground, so these calls and those restores must stay paired key
                        // for key.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    // Release first restores every button that DOWN or MOVE changed, then chooses
                    // the letter from the release point.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        // Clears any highlight MOVE left on this key or on either flick target.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: this key reads ABC, button_1 is blank, and button_2_1 is
                        // emptied and hidden again.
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


                        // Left is tested before up, so a diagonal drag that passes both tests
                        // gives the left letter. Example with start (200, 300): release at (90,
                        // 150) gives 200 - 100 = 100 > 90, so B; release at (150, 150) fails the
                        // left test but 300 - 100 = 200 > 150, so C; release at (150, 250) passes
                        // neither, so A. Coordinates are relative to this key and may fall outside
                        // it or be negative.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Each letter is sent as a key event, not written with setText,
                            // because the cells have no input method of their own. Only an
                            // ACTION_DOWN is sent. The constructor's last two arguments are repeat
                            // count 1 and metaState KeyEvent.META_SHIFT_ON, so the focused cell
                            // receives a capital letter, which matches the capitals in all_answer.
                            // Here the key is B, the letter button_1 showed during the press.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // Every typed letter is sent in two steps: first KEYCODE_DEL (the
                            // backspace named in the comments), then the letter. Deleting first
                            // means a filled cell is overwritten rather than extended, so each
                            // cell ends with one character. That one-character rule keeps
                            // onPause's saved string aligned with the cells. Both events go
                            // through the Activity, so they reach whichever view currently holds
                            // focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // MOVE only highlights the button a release at this point would choose, using
                    // the same thresholds and test order as UP, so the lit button always matches
                    // the letter that would be sent.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Example: from a start x of 200, a drag to x 95 passes 100 > 95 and
                        // lights button_1, which is showing B.
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // Each branch lights exactly one of the three candidates and resets
                            // the other two, so moving back and forth never leaves two buttons
                            // lit.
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

                    // On cancel this key restores its own labels, the two flick targets and the
                    // concealed keys. It only logs the direction and sends no key event.
                    case MotionEvent.ACTION_CANCEL:
                        // CANCEL arrives when the gesture is taken away from the button. It
                        // restores the same labels and backgrounds as UP; without it a cancelled
                        // press would leave letters and concealed keys on screen.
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

                // Returning true consumes each event, so the button's own click and pressed-state
                // handling never runs, and because ACTION_DOWN is consumed this listener keeps
                // receiving the rest of the gesture.
                return true;
            }
        });

        // This works like button_2. The centre is D, left is E on button_2 and up is F on
        // button_3_1. The same UP, MOVE and CANCEL pattern as button_2 follows.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // Every key except this one and the left target button_2 takes the
                        // concealed colour; button_2 keeps its border drawable while it shows E.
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


                        // Same thresholds and order as button_2. Example with start (180, 260):
                        // release at (60, 250) gives 80 > 60, so E; release at (170, 120) fails
                        // left but 160 > 120, so F.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The MOVE highlights follow the same branch order as the release test,
                        // lighting button_2 for E, button_3_1 for F, or this key for D.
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

                    // Unlike the cancel branch of button_2, this one repeats the release logic in
                    // full: after restoring the labels it sends a delete and a letter chosen from
                    // the cancel position.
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


                        // The cancel point decides the letter just as a release point does; a
                        // cancel at (170, 120) from a start of (180, 260) sends a delete and then
                        // F.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });


        // Here the left flick goes to the extra button_4_1, showing H, and the up flick borrows
        // button_1, showing I. The targets differ from key to key, so each handler's labels must
        // match its own branch order.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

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

                        // button_1 goes back to blank, the resting label button_2's handler also
                        // gives it, and button_4_1 is emptied and hidden.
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


                        // The key codes in these branches must stay in step with the labels set on
                        // DOWN: left sends H, shown on button_4_1, and up sends I, shown on
                        // button_1.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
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


                        // As with button_3, the cancel branch here also sends a delete and a
                        // letter, chosen by the same left-then-up test.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });


        // This key has no extra button. It borrows button_4 for K on the left and button_2 for L
        // upward. Their resting labels "GHI" and "ABC" must be restored on UP and CANCEL, or those
        // keys would keep showing a single letter.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // The concealed set is button_1, 3, 6, 7, 8 and 9: every key except this
                        // one and the two keys relabelled as targets.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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


                        // Example: start x 150, release x 40 gives 150 - 100 = 110 > 40, so K is
                        // sent; a release at (140, -20) from start y 90 fails left but 90 - 100 =
                        // -10 > -20, so L.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // button_4 lights for K, button_2 for L and this key for J, each branch
                        // resetting the other two.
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


                        // The cancel branch also sends a delete and a letter, using the cancel
                        // position just as UP does.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });


        // This key borrows button_5 for N on the left and button_3 for O upward, then restores
        // "JKL" and "DEF" afterwards.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // Concealed here: button_1, 2, 4, 7, 8 and 9. button_5 and button_3 keep
                        // their borders because they carry N and O.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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


                        // Left sends N, up sends O, otherwise M, with the same 100-pixel
                        // thresholds as the other keys.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The MOVE branches light button_5, button_3 or this key, in the same
                        // order as the release test.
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


                        // The cancel branch sends a delete and a letter chosen from the cancel
                        // position, exactly as on release.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // This key has four letters, so right is tested first, then left, then up. The targets are
        // S on button_8 to the right, Q on button_7_1 to the left and R on button_4 upward.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // Only six keys are concealed, one fewer than for three-letter keys,
                        // because button_4 and button_8 both act as targets; button_8's TUV label
                        // is overwritten with S until release.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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

                        // Restores PQRS on this key, GHI on button_4 and TUV on button_8, and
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


                        // Example with start x 60: release at x 200 gives 160 < 200, so S, even if
                        // the finger also moved up. Release at x -50 fails the right test but 60 -
                        // 100 = -40 > -50, so Q. Release at x 70 with start y 200 and release y 80
                        // passes only the up test, so R.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // MOVE uses the same four-way order as the release test, lighting
                        // button_8, button_7_1, button_4 or this key, and resets the other three
                        // each time.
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


                        // The cancel branch repeats the four-way test and sends a delete and a
                        // letter from the cancel position.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // This key borrows button_7 for U on the left and button_5 for V upward, restoring "PQRS"
        // and "JKL" on release.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // button_7 and button_5 carry U and V, so they are the two keys left out
                        // of the concealed set.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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


                        // Left sends U, up sends V, otherwise T. Example: start (100, 100),
                        // release (-5, 40) gives 0 > -5, so U wins even though the finger also
                        // moved up.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The MOVE highlights light button_7, button_5 or this key, matching the
                        // release order.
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


                        // The cancel branch sends a delete and a letter exactly as the release
                        // branch does.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });


        // The targets here are Z on button_9_1 to the right, X on button_8 to the left and Y on
        // button_6 upward, tested in that order.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);

                        // button_9_1 is relabelled Z with no visibility change, so it has to be
                        // visible already. button_8 and button_6 take X and Y and are not
                        // concealed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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
                        // On release button_9_1 is labelled "DELETE" and its visibility is left as
                        // it was. In that state it acts as the delete key handled by its own
                        // listener below. CANCEL puts the same label back and keeps it visible.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example with start (120, 200): release at x 230 gives 220 < 230, so Z;
                        // release at x 10 gives 20 > 10, so X; release at (120, 90) passes only
                        // the up test, 100 > 90, so Y.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // MOVE follows the release order, lighting button_9_1, button_8, button_6
                        // or this key.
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

                    // Besides the restores done on release, CANCEL also sets button_9_1 VISIBLE,
                    // then sends a delete and a letter chosen from the cancel position.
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


                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });


        // Delete key. Each release sends one KEYCODE_DEL and no letter after it, so the focused
        // cell loses its character and stays empty rather than being overwritten.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                // DOWN is only logged. Deleting on UP means a gesture that ends as ACTION_CANCEL
                // deletes nothing.
                if (e.getAction() == MotionEvent.ACTION_DOWN) Log.v("OnTouch", "Touch Down");
                else if (e.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");

                    //backspace
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves each event unconsumed, so the button's own touch
                // handling, such as its pressed state, still runs. Because the clickable button
                // consumes DOWN itself, the later UP is still delivered to this listener.
                return false;
            }
        });


        // The returned view is what the framework places in the container; the listeners built
        // above all hold references into it.
        return view;
    }

    /**
     * Loads the back sound each time the fragment resumes, before super.onResume, and stores
     * whatever id loadSound returns for the back button's click.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }


    /**
     * Saves the entries and progress whenever the fragment leaves the foreground, including when
     * the back button replaces it. It reads list_all_editText and percentage_textView, so it needs
     * the views from onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Builds one character per cell in list order: the cell's text, or "0" if it is empty.
        // Example: cells R, empty, C, ... give "R0C...". The restore loop in onCreateView reads
        // this correctly only while each non-empty cell holds one character, which the
        // delete-then-letter key sequence maintains.
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        all_enteredText_now = sb.toString();


        try {
            // MODE_PRIVATE replaces any earlier file of this name, so only the latest state is
            // kept. The name must match the one onCreate reads.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_57_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            // close flushes the BufferedWriter; the string reaches the file only once it is
            // flushed.
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Completion is taken from the percentage view's text rather than recomputed from the
        // cells.
        String percentage_text = percentage_textView.getText().toString();

        // "CLEARED" is stored as "100", so a finished lesson reads the same as a numeric 100 in
        // the preferences.
        if (percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            // Every lesson shares the ALL_LESSON_COMPLETE_PERCENT preferences file, keyed by
            // lesson number, so this lesson writes key "57".
            SharedPreferences data = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = data.edit();
            editor.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously, so the value is on disk before onPause returns.
            editor.commit();
        }else {
            // Takes the text before the first "%": "42%" stores "42" and "7.5%" stores "7.5". The
            // value is saved as a string and is not parsed as a number here.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences data = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = data.edit();
            editor.putString(String.valueOf(lesson_num), percentage_number);
            editor.commit();

            Log.d("rate",percentage_number);
        }


    }
}

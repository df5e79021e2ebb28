/*
 * Runs one crossword lesson screen: 42 letter cells, a hint area, a completion percentage and a
 * flick keyboard made of buttons. onCreate loads the letters saved for this lesson. onCreateView
 * wires each cell to focus, click and text listeners and restores those letters. It also turns
 * touches on the keys into a DEL and a letter key event, which the activity passes to the cell
 * that has focus. onPause writes the cells back as one string and stores the shown percentage in
 * shared preferences under the lesson number. One cell order indexes the answer key, the save
 * string and the restore loop.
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
 * A plain Fragment whose listeners are all built inside onCreateView and capture local cell and
 * button variables, so the state shared between methods sits in the fields below. The restore at
 * the end of onCreateView reads all_enteredText_before, which onCreate fills. The fragment
 * lifecycle runs onCreate first, so the value is ready when the restore needs it.
 */
public class Fragment_Lesson_28 extends Fragment{



    /**
     * Cells in the fixed order editText1 to editText42. Position i here is position i in
     * all_answer, in the string saved by onPause and in the string restored at the end of
     * onCreateView. Reordering this list without the others would mismatch every cell. It is
     * filled in onCreateView and read again in onPause.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Host activity, captured in onCreateView. onPause opens the save file through it, and every
     * listener built below receives it as a constructor argument.
     */
    private Activity activity;
    /**
     * Sound id for the back button. It stays 0 until onResume first sets it from
     * Music_Assets.loadSound, and it is loaded again on every resume.
     */
    private int soundId_back;
    private View view;

    /**
     * Lesson number, used only as the shared-preferences key; onPause writes it as the string
     * "28".
     */
    private int lesson_num=28;



    // フリック入力用の変数
    private float firstTouchX;
    /**
     * Where the current key press began, in the pressed button's own coordinates; firstTouchX just
     * above is the other half of the pair. Every letter key's ACTION_DOWN overwrites both values,
     * so they always describe the most recent press on any key. ACTION_MOVE, ACTION_UP and
     * ACTION_CANCEL measure movement from this point to pick a flick direction.
     */
    private float firstTouchY;

    /**
     * Release point of the gesture, set by ACTION_UP and ACTION_CANCEL. It is compared with
     * firstTouchX and firstTouchY to choose which letter is sent.
     */
    private float currentX;//指が離れたとき
    private float currentY;//指が離れたとき

    /**
     * Latest finger position during ACTION_MOVE. It is kept apart from currentX and currentY but
     * goes through the same threshold tests. A finger that stops where a key is highlighted
     * therefore sends that key's letter on release.
     */
    private float currentX_moving;//指が動いたとき
    private float currentY_moving;//指が動いたとき


    /**
     * Factory used by other screens. It attaches an empty argument Bundle, so getArguments() in
     * onCreate is non-null but carries nothing this class reads.
     */
    public static Fragment_Lesson_28 newInstance() {
        Fragment_Lesson_28 fragment = new Fragment_Lesson_28();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Letters loaded from the save file by onCreate, one character per cell in list_all_editText
     * order, with '0' for an empty cell. It is "" when nothing was saved. Example: a grid whose
     * first three cells hold F, nothing and M starts with "F0M".
     */
    private String all_enteredText_before;
    /**
     * String built by onPause in the same one-character-per-cell format and then written to the
     * save file.
     */
    private String all_enteredText_now;

    private GridLayout mainGridLayout;

    /**
     * Reads the saved letters before any view exists. openFileInput opens a file in the app's
     * private storage. On a first visit it throws FileNotFoundException, which is caught, so sb
     * stays empty and the lesson starts blank.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        StringBuffer sb=new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_28_entered_answer.dat")));
            // readLine drops line ends, and the lines are appended back to back. onPause writes a
            // single line with no newline, so the saved string comes back unchanged. ready()
            // reports whether more input can be read without blocking, which ends the loop at the
            // end of the file.
            while (reader.ready()) {
                sb.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // ファイルが存在しない場合は無視
            e.printStackTrace();
        } catch (IOException e) {
            // Any other read failure is printed and skipped as well; whatever reached sb before
            // the failure is kept.
            e.printStackTrace();
        }

        // An empty read, from either a missing file or an empty one, counts as a first visit.
        // all_enteredText_before then becomes "" and onCreateView skips its restore loop. The log
        // tags "1st" and "2nd" record which path was taken.
        if (sb.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = sb.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }


    }


    /**
     * Kept as a field because onPause reads its text to store the lesson's progress. The
     * answer-checking objects created in onCreateView are handed this same view.
     */
    private TextView percentage_textView;
    /**
     * Builds the screen in one pass. It finds the 42 cells, turns off their soft keyboard, wires
     * the back button, records the cell order and runs an initial answer check. It then attaches
     * focus, click and text listeners to the cells, restores the saved letters and gives the eight
     * letter keys and the delete key their touch handlers. The restore comes after the text
     * watchers are attached, so the restored letters reach those watchers just as typed letters
     * do.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would add it twice.
        view = inflater.inflate(R.layout.fragment_lesson_28, container, false);




        // Each cell is declared final so the anonymous listeners below can capture it. The number
        // in the id matches the variable name, and that number minus one is the cell's index in
        // list_all_editText.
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



        // TYPE_NULL stops the system soft keyboard from opening for these cells. Letters reach a
        // cell only as key events that the flick keys dispatch through the activity, which
        // delivers them to the focused view.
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


        // One shared hint area. Every focus and click listener below gets this same view along
        // with the hint strings for its cell.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);

        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);

        Button back_button=(Button)view.findViewById(R.id.back_button);

        // Leaving the lesson: play the back sound, then swap in the lesson list.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Music_Assets.playSound(soundId_back);

                // replace removes this fragment from fragment_content, which takes it through
                // onPause, so the grid and progress are saved on the way out. No addToBackStack
                // call is made, so the system back key does not return from the list to this
                // lesson.
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();

                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment);
                ft.commit();

            }
        });



        // Set here rather than in onCreate. It must be set before onPause runs, because that
        // method opens the save file through it.
        activity = getActivity();

        // Built afresh on every onCreateView, so after the view is recreated the list points at
        // the new cells and not the old ones.
        list_all_editText=new ArrayList<>();

        // Insertion order fixes the index: editText1 is index 0, editText21 is index 20 and
        // editText42 is index 41. all_answer below is written in the same order, so its entry
        // marked 20 is the answer for editText21.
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



        //---------------
        // 解答の初期化
        //---------------
        final String[] all_answer={
                "F",
                "I",
                "M",
                "O",
                "B",
                "M",
                "A",
                "I",
                "N",
                "I",
                "O",
                "L",
                "F",
                "N",
                "R",
                "S",
                "O",
                "C",
                "E",
                "A",
                "N", // 20
                "N",
                "E",
                "A",
                "R",
                "F",
                "I",
                "M",
                "O",
                "N",
                "T",
                "H",
                "C",
                "U",
                "T",
                "E",
                "E",
                "A",
                "W",
                "A",
                "R",  //40
                "D"
        };


        // all_answer holds one upper-case letter per cell in list order, and reading a run through
        // it spells that run's word. Example: cells 1, 7, 12, 16 and 23 are indexes 0, 6, 11, 15
        // and 22, which give F, A, L, S, E. check() runs at once, while the cells still hold only
        // what the layout inflated; the saved letters are put back near the end of this method.
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView,activity).check();


        // Thirteen hints, one per word run. A run's hint goes to the listener of every cell in
        // that run, and a cell where two runs cross gets both hints.
        String hintmessage1=getResources().getString(R.string.hint_28_1);
        String hintmessage2=getResources().getString(R.string.hint_28_2);
        String hintmessage3=getResources().getString(R.string.hint_28_3);
        String hintmessage4=getResources().getString(R.string.hint_28_4);
        String hintmessage5=getResources().getString(R.string.hint_28_5);
        String hintmessage6=getResources().getString(R.string.hint_28_6);
        String hintmessage7=getResources().getString(R.string.hint_28_7);
        String hintmessage8=getResources().getString(R.string.hint_28_8);
        String hintmessage9=getResources().getString(R.string.hint_28_9);
        String hintmessage10=getResources().getString(R.string.hint_28_10);
        String hintmessage11=getResources().getString(R.string.hint_28_11);
        String hintmessage12=getResources().getString(R.string.hint_28_12);
        String hintmessage13=getResources().getString(R.string.hint_28_13);




        // Each list names one run of cells. It starts with the cell whose listener receives it and
        // continues through the rest of the run, wrapping round to the start. The same run is
        // built again, rotated, for each of its cells; cell 12 further down gets 12, 16, 23, 1, 7.
        // The single-list constructor is used for cells that lie in one run only.
        List<EditText> list_first1=new ArrayList<>();
        list_first1.add(editText1);
        list_first1.add(editText7);
        list_first1.add(editText12);
        list_first1.add(editText16);
        list_first1.add(editText23);
        // Along with its run and hint, every focus listener receives the full 42-cell list and the
        // shared hint view.
        editText1.setOnFocusChangeListener(new customFocusChangeListener( list_first1,list_all_editText, hint_textView,hintmessage1, activity){});

        List<EditText> list_first2=new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText9);
        list_first2.add(editText13);
        list_first2.add(editText17);
        list_first2.add(editText25);
        list_first2.add(editText28);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText, hint_textView,hintmessage2, activity){});

        // Cell 3 is in two runs: 3, 10, 14, 19 with hint 3, and 3, 4, 5 with hint 4. Cells in two
        // runs use the two-list constructor. In every such call here, the run of spaced ids and
        // its hint come first and the run of consecutive ids and its hint come second.
        List<EditText> list_first3=new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText10);
        list_first3.add(editText14);
        list_first3.add(editText19);
        List<EditText> list_second3=new ArrayList<>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText5);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText, hint_textView,hintmessage3,hintmessage4, activity){});
        // Only cells that lie in two runs get a click listener, built with both runs and both
        // hints. Tapping a cell that already has focus causes no focus change, so this click
        // listener is the only one here that still receives that tap.
        editText3.setOnClickListener(new customClickListener(list_first3,list_second3, hint_textView,hintmessage3,hintmessage4, activity){});


        List<EditText> list_first4=new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener( list_first4,list_all_editText, hint_textView,hintmessage4, activity){});

        // Cell 7 is in the run 1, 7, 12, 16, 23 (hint 1) and the run 6, 7, 8, 9 (hint 6). In
        // all_answer the second run reads M, A, I, N, so the A at index 6 belongs to both that
        // word and the first run's FALSE.
        List<EditText> list_first7=new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText12);
        list_first7.add(editText16);
        list_first7.add(editText23);
        list_first7.add(editText1);
        List<EditText> list_second7=new ArrayList<>();
        list_second7.add(editText7);
        list_second7.add(editText8);
        list_second7.add(editText9);
        list_second7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_second7,list_all_editText, hint_textView,hintmessage1,hintmessage6, activity){});
        editText7.setOnClickListener(new customClickListener(list_first7,list_second7, hint_textView,hintmessage1,hintmessage6, activity){});

        // Cell 14 lies only in the run 3, 10, 14, 19, so it gets the single-list form with that
        // run rotated to start at 14, and hint 3.
        List<EditText> list_first14=new ArrayList<>();
        list_first14.add(editText14);
        list_first14.add(editText19);
        list_first14.add(editText3);
        list_first14.add(editText10);
        editText14.setOnFocusChangeListener(new customFocusChangeListener( list_first14,list_all_editText, hint_textView,hintmessage3, activity){});

        // Cell 18 belongs only to the run 17 to 21, with hint 7. Its list starts at 18 and wraps
        // round to 17 at the end, the same rotation every single-run cell uses.
        List<EditText> list_first18=new ArrayList<>();
        list_first18.add(editText18);
        list_first18.add(editText19);
        list_first18.add(editText20);
        list_first18.add(editText21);
        list_first18.add(editText17);
        editText18.setOnFocusChangeListener(new customFocusChangeListener( list_first18,list_all_editText, hint_textView,hintmessage7, activity){});

        // Cell 19 ends the run that starts at cell 3 (hint 3) and sits inside the run 17 to 21
        // (hint 7), so it gets both lists and both hints.
        List<EditText> list_first19=new ArrayList<>();
        list_first19.add(editText19);
        list_first19.add(editText3);
        list_first19.add(editText10);
        list_first19.add(editText14);
        List<EditText> list_second19=new ArrayList<>();
        list_second19.add(editText19);
        list_second19.add(editText20);
        list_second19.add(editText21);
        list_second19.add(editText17);
        list_second19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_second19,list_all_editText, hint_textView,hintmessage3,hintmessage7, activity){});
        editText19.setOnClickListener(new customClickListener(list_first19,list_second19, hint_textView,hintmessage3,hintmessage7, activity){});



        // Cell 20 starts the run 20, 26, 31, 36, 41 with hint 8 and is the fourth cell of 17 to 21
        // with hint 7.
        List<EditText> list_first20=new ArrayList<>();
        list_first20.add(editText20);
        list_first20.add(editText26);
        list_first20.add(editText31);
        list_first20.add(editText36);
        list_first20.add(editText41);
        List<EditText> list_second20=new ArrayList<>();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText17);
        list_second20.add(editText18);
        list_second20.add(editText19);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText, hint_textView,hintmessage8,hintmessage7, activity){});
        editText20.setOnClickListener(new customClickListener(list_first20,list_second20, hint_textView,hintmessage8,hintmessage7, activity){});


        // Cell 21 ends two runs: 5, 11, 15, 21 with hint 5 and 17 to 21 with hint 7. It is one of
        // the five cells that get no Next_focus_item further down.
        List<EditText> list_first21=new ArrayList<>();
        list_first21.add(editText21);
        list_first21.add(editText5);
        list_first21.add(editText11);
        list_first21.add(editText15);
        List<EditText> list_second21=new ArrayList<>();
        list_second21.add(editText21);
        list_second21.add(editText17);
        list_second21.add(editText18);
        list_second21.add(editText19);
        list_second21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,list_all_editText, hint_textView,hintmessage5,hintmessage7, activity){});
        editText21.setOnClickListener(new customClickListener(list_first21,list_second21, hint_textView,hintmessage5,hintmessage7, activity){});


        // Cell 22 starts both the run 22, 27, 33, 37 (hint 9) and the run 22 to 25 (hint 10).
        List<EditText> list_first22=new ArrayList<>();
        list_first22.add(editText22);
        list_first22.add(editText27);
        list_first22.add(editText33);
        list_first22.add(editText37);
        List<EditText> list_second22=new ArrayList<>();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText24);
        list_second22.add(editText25);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText, hint_textView,hintmessage9,hintmessage10, activity){});
        editText22.setOnClickListener(new customClickListener(list_first22,list_second22, hint_textView,hintmessage9,hintmessage10, activity){});

        // Cell 5 ends the run 3, 4, 5 (hint 4) and starts 5, 11, 15, 21 (hint 5). The spaced-id
        // run is still passed first, even though the consecutive run's hint number is lower.
        List<EditText> list_first5=new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText11);
        list_first5.add(editText15);
        list_first5.add(editText21);
        List<EditText> list_second5=new ArrayList<>();
        list_second5.add(editText5);
        list_second5.add(editText3);
        list_second5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener( list_first5,list_second5,list_all_editText, hint_textView,hintmessage5,hintmessage4, activity){});
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5, hint_textView,hintmessage5,hintmessage4, activity){});

        List<EditText> list_first11=new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText15);
        list_first11.add(editText21);
        list_first11.add(editText5);
        // Cells 11 and 15 belong only to the hint 5 run; each list starts at its own cell and
        // wraps round through 5.
        editText11.setOnFocusChangeListener(new customFocusChangeListener( list_first11,list_all_editText, hint_textView,hintmessage5, activity){});

        List<EditText> list_first6=new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText7);
        list_first6.add(editText8);
        list_first6.add(editText9);
        editText6.setOnFocusChangeListener(new customFocusChangeListener( list_first6,list_all_editText, hint_textView,hintmessage6, activity){});

        // Cell 12 belongs to the hint 1 run only. Its list starts at 12 and wraps back through 1
        // and 7.
        List<EditText> list_first12=new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText16);
        list_first12.add(editText23);
        list_first12.add(editText1);
        list_first12.add(editText7);
        editText12.setOnFocusChangeListener(new customFocusChangeListener( list_first12,list_all_editText, hint_textView,hintmessage1, activity){});

        // Cell 13 belongs to the six-cell run 2, 9, 13, 17, 25, 28 with hint 2. Reading those
        // cells' entries in all_answer gives I, N, F, O, R, M.
        List<EditText> list_first13=new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText25);
        list_first13.add(editText28);
        list_first13.add(editText2);
        list_first13.add(editText9);
        editText13.setOnFocusChangeListener(new customFocusChangeListener( list_first13,list_all_editText, hint_textView,hintmessage2, activity){});

        List<EditText> list_first8=new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText9);
        list_first8.add(editText6);
        list_first8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener( list_first8,list_all_editText, hint_textView,hintmessage6, activity){});


        // Cell 9 lies in hint 2's run and in the run 6 to 9 (hint 6). Its second list starts at 9
        // and wraps round to 6, 7, 8.
        List<EditText> list_first9=new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText13);
        list_first9.add(editText17);
        list_first9.add(editText25);
        list_first9.add(editText28);
        list_first9.add(editText2);
        List<EditText> list_second9=new ArrayList<>();
        list_second9.add(editText9);
        list_second9.add(editText6);
        list_second9.add(editText7);
        list_second9.add(editText8);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_second9,list_all_editText, hint_textView,hintmessage2,hintmessage6, activity){});
        editText9.setOnClickListener(new customClickListener(list_first9,list_second9, hint_textView,hintmessage2,hintmessage6, activity){});

        List<EditText> list_first10=new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText14);
        list_first10.add(editText19);
        list_first10.add(editText3);
        // Cell 10 belongs to the hint 3 run alone, so it gets the single-list form with hint 3.
        editText10.setOnFocusChangeListener(new customFocusChangeListener( list_first10,list_all_editText, hint_textView,hintmessage3, activity){});

        List<EditText> list_first15=new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText21);
        list_first15.add(editText5);
        list_first15.add(editText11);
        editText15.setOnFocusChangeListener(new customFocusChangeListener( list_first15,list_all_editText, hint_textView,hintmessage5, activity){});

        // Cell 25 is the fifth cell of hint 2's run and the last of 22 to 25 (hint 10).
        List<EditText> list_first25=new ArrayList<>();
        list_first25.add(editText25);
        list_first25.add(editText28);
        list_first25.add(editText2);
        list_first25.add(editText9);
        list_first25.add(editText13);
        list_first25.add(editText17);
        List<EditText> list_second25=new ArrayList<>();
        list_second25.add(editText25);
        list_second25.add(editText22);
        list_second25.add(editText23);
        list_second25.add(editText24);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_second25,list_all_editText, hint_textView,hintmessage2,hintmessage10, activity){});
        editText25.setOnClickListener(new customClickListener(list_first25,list_second25, hint_textView,hintmessage2,hintmessage10, activity){});

        List<EditText> list_first26=new ArrayList<>();
        list_first26.add(editText26);
        list_first26.add(editText31);
        list_first26.add(editText36);
        list_first26.add(editText41);
        list_first26.add(editText20);
        // Cell 26 is in the hint 8 run only, listed from 26 and wrapping back to 20.
        editText26.setOnFocusChangeListener(new customFocusChangeListener( list_first26,list_all_editText, hint_textView,hintmessage8, activity){});

        // Cell 16 has a single run, hint 1, listed as 16, 23, 1, 7, 12.
        List<EditText> list_first16=new ArrayList<>();
        list_first16.add(editText16);
        list_first16.add(editText23);
        list_first16.add(editText1);
        list_first16.add(editText7);
        list_first16.add(editText12);
        editText16.setOnFocusChangeListener(new customFocusChangeListener( list_first16,list_all_editText, hint_textView,hintmessage1, activity){});

        // Cell 17 lies in hint 2's run and in 17 to 21 (hint 7), where it is the first cell.
        List<EditText> list_first17=new ArrayList<>();
        list_first17.add(editText17);
        list_first17.add(editText25);
        list_first17.add(editText28);
        list_first17.add(editText2);
        list_first17.add(editText9);
        list_first17.add(editText13);
        List<EditText> list_second17=new ArrayList<>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText20);
        list_second17.add(editText21);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText, hint_textView,hintmessage2,hintmessage7, activity){});
        editText17.setOnClickListener(new customClickListener(list_first17,list_second17, hint_textView,hintmessage2,hintmessage7, activity){});


        // Cell 23 ends hint 1's run and is the second cell of 22 to 25 (hint 10).
        List<EditText> list_first23=new ArrayList<>();
        list_first23.add(editText23);
        list_first23.add(editText1);
        list_first23.add(editText7);
        list_first23.add(editText12);
        list_first23.add(editText16);
        List<EditText> list_second23=new ArrayList<>();
        list_second23.add(editText23);
        list_second23.add(editText24);
        list_second23.add(editText25);
        list_second23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_second23,list_all_editText, hint_textView,hintmessage1,hintmessage10, activity){});
        editText23.setOnClickListener(new customClickListener(list_first23,list_second23, hint_textView,hintmessage1,hintmessage10, activity){});

        // Cell 24 lies only in 22 to 25, so its listener uses the single-list form with hint 10.
        List<EditText> list_first24=new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText25);
        list_first24.add(editText22);
        list_first24.add(editText23);
        List<EditText> list_second24=new ArrayList<>();
        editText24.setOnFocusChangeListener(new customFocusChangeListener( list_first24,list_all_editText, hint_textView,hintmessage10, activity){});

        // Cell 28 ends hint 2's run and starts 28 to 32 (hint 11).
        List<EditText> list_first28=new ArrayList<>();
        list_first28.add(editText28);
        list_first28.add(editText2);
        list_first28.add(editText9);
        list_first28.add(editText13);
        list_first28.add(editText17);
        list_first28.add(editText25);
        List<EditText> list_second28=new ArrayList<>();
        list_second28.add(editText28);
        list_second28.add(editText29);
        list_second28.add(editText30);
        list_second28.add(editText31);
        list_second28.add(editText32);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_second28,list_all_editText, hint_textView,hintmessage2,hintmessage11, activity){});
        editText28.setOnClickListener(new customClickListener(list_first28,list_second28, hint_textView,hintmessage2,hintmessage11, activity){});


        // Cell 33 is the third cell of 22, 27, 33, 37 (hint 9) and starts 33, 34, 35 (hint 12).
        List<EditText> list_first33=new ArrayList<>();
        list_first33.add(editText33);
        list_first33.add(editText37);
        list_first33.add(editText22);
        list_first33.add(editText27);
        List<EditText> list_second33=new ArrayList<>();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_second33,list_all_editText, hint_textView,hintmessage9,hintmessage12, activity){});
        editText33.setOnClickListener(new customClickListener(list_first33,list_second33, hint_textView,hintmessage9,hintmessage12, activity){});

        // Cells 38 to 42 form the hint 13 run. Cells 38, 39, 40 and 42 belong to it alone, and
        // each gets the run rotated to start at itself.
        List<EditText> list_first38=new ArrayList<>();
        list_first38.add(editText38);
        list_first38.add(editText39);
        list_first38.add(editText40);
        list_first38.add(editText41);
        list_first38.add(editText42);
        editText38.setOnFocusChangeListener(new customFocusChangeListener( list_first38,list_all_editText, hint_textView,hintmessage13, activity){});

        List<EditText> list_first39=new ArrayList<>();
        list_first39.add(editText39);
        list_first39.add(editText40);
        list_first39.add(editText41);
        list_first39.add(editText42);
        list_first39.add(editText38);
        editText39.setOnFocusChangeListener(new customFocusChangeListener( list_first39,list_all_editText, hint_textView,hintmessage13, activity){});

        List<EditText> list_first40=new ArrayList<>();
        list_first40.add(editText40);
        list_first40.add(editText41);
        list_first40.add(editText42);
        list_first40.add(editText38);
        list_first40.add(editText39);
        editText40.setOnFocusChangeListener(new customFocusChangeListener( list_first40,list_all_editText, hint_textView,hintmessage13, activity){});

        // Cell 41 ends the hint 8 run 20, 26, 31, 36, 41 and is the fourth cell of the hint 13
        // run. Its second list starts at 41 and wraps to 38.
        List<EditText> list_first41=new ArrayList<>();
        list_first41.add(editText41);
        list_first41.add(editText20);
        list_first41.add(editText26);
        list_first41.add(editText31);
        list_first41.add(editText36);
        List<EditText> list_second41=new ArrayList<>();
        list_second41.add(editText41);
        list_second41.add(editText42);
        list_second41.add(editText38);
        list_second41.add(editText39);
        list_second41.add(editText40);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,list_second41,list_all_editText, hint_textView,hintmessage8,hintmessage13, activity){});
        editText41.setOnClickListener(new customClickListener(list_first41,list_second41, hint_textView,hintmessage8,hintmessage13, activity){});


        // Cells 29, 30 and 32 belong to 28 to 32 only, so each shows hint 11.
        List<EditText> list_first29=new ArrayList<>();
        list_first29.add(editText29);
        list_first29.add(editText30);
        list_first29.add(editText31);
        list_first29.add(editText32);
        list_first29.add(editText28);
        editText29.setOnFocusChangeListener(new customFocusChangeListener( list_first29,list_all_editText, hint_textView,hintmessage11, activity){});

        List<EditText> list_first30=new ArrayList<>();
        list_first30.add(editText30);
        list_first30.add(editText31);
        list_first30.add(editText32);
        list_first30.add(editText28);
        list_first30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener( list_first30,list_all_editText, hint_textView,hintmessage11, activity){});

        // Cell 31 lies in both the hint 8 run and the hint 11 run, which gives it a focus listener
        // and a click listener with both hints.
        List<EditText> list_first31=new ArrayList<>();
        list_first31.add(editText31);
        list_first31.add(editText36);
        list_first31.add(editText41);
        list_first31.add(editText20);
        list_first31.add(editText26);
        List<EditText> list_second31=new ArrayList<>();
        list_second31.add(editText31);
        list_second31.add(editText32);
        list_second31.add(editText28);
        list_second31.add(editText29);
        list_second31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_second31,list_all_editText, hint_textView,hintmessage8,hintmessage11, activity){});
        editText31.setOnClickListener(new customClickListener(list_first31,list_second31, hint_textView,hintmessage8,hintmessage11, activity){});


        // Cells 34 and 35 lie only in 33 to 35 and show hint 12.
        List<EditText> list_first34=new ArrayList<>();
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener( list_first34,list_all_editText, hint_textView,hintmessage12, activity){});

        List<EditText> list_first35=new ArrayList<>();
        list_first35.add(editText35);
        list_first35.add(editText33);
        list_first35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener( list_first35,list_all_editText, hint_textView,hintmessage12, activity){});

        List<EditText> list_first36=new ArrayList<>();
        list_first36.add(editText36);
        list_first36.add(editText41);
        list_first36.add(editText20);
        list_first36.add(editText26);
        list_first36.add(editText31);
        // Cell 36 lies only in the hint 8 run.
        editText36.setOnFocusChangeListener(new customFocusChangeListener( list_first36,list_all_editText, hint_textView,hintmessage8, activity){});

        // Cell 37 ends the hint 9 run, which it shares with 22, 27 and 33.
        List<EditText> list_first37=new ArrayList<>();
        list_first37.add(editText37);
        list_first37.add(editText22);
        list_first37.add(editText27);
        list_first37.add(editText33);
        editText37.setOnFocusChangeListener(new customFocusChangeListener( list_first37,list_all_editText, hint_textView,hintmessage9, activity){});

        List<EditText> list_first32=new ArrayList<>();
        list_first32.add(editText32);
        list_first32.add(editText28);
        list_first32.add(editText29);
        list_first32.add(editText30);
        list_first32.add(editText31);
        editText32.setOnFocusChangeListener(new customFocusChangeListener( list_first32,list_all_editText, hint_textView,hintmessage11, activity){});

        List<EditText> list_first42=new ArrayList<>();
        list_first42.add(editText42);
        list_first42.add(editText38);
        list_first42.add(editText39);
        list_first42.add(editText40);
        list_first42.add(editText41);
        editText42.setOnFocusChangeListener(new customFocusChangeListener( list_first42,list_all_editText, hint_textView,hintmessage13, activity){});

        // Cell 27 is the last cell handled here and also belongs only to the hint 9 run. Once this
        // line runs, each of the 42 cells has a focus listener.
        List<EditText> list_first27=new ArrayList<>();
        list_first27.add(editText27);
        list_first27.add(editText33);
        list_first27.add(editText37);
        list_first27.add(editText22);
        editText27.setOnFocusChangeListener(new customFocusChangeListener( list_first27,list_all_editText, hint_textView,hintmessage9, activity){});



        //----------------------
        // すべてのマスに対する TextChangedListener
        //----------------------

        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Every cell gets its own Check_Answer watcher, each handed the whole cell list, the
        // answer key, the percentage view, the activity and the root view. A change in any cell
        // therefore gives its checker the entire grid, not just that cell. Watchers fire on every
        // text change: the DEL and letter events from the keys, and the setText calls in the
        // restore loop.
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


        // Each Next_focus_item watcher receives its cell, the next cell of the run or runs the
        // cell belongs to, and the activity. TextWatchers are called in the order they were added,
        // so for each cell the Check_Answer watcher runs before this one. Cells 21, 32, 35, 37 and
        // 42 get none, and each of them is the last cell of every run it is in.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText7,activity){});
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText9,activity){});
        // A cell in two runs gets two followers: first the next cell of its spaced-id run, then
        // the next cell of its consecutive run. Cell 3 gets 10 then 4, and cell 7 gets 12 then 8.
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText10,editText4,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText11,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText15,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText16,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText17,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText19,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText12,editText8,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText14,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText21,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText26,editText21,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText13,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText23,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText25,editText18,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText19,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText20,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText27,editText23,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText25,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText28,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText31,activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText33,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText30,activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31,activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText36,editText32,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText37,editText34,activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText41,activity){});
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){});
        editText39.addTextChangedListener(new Next_focus_item(editText39,editText40,activity){});
        editText40.addTextChangedListener(new Next_focus_item(editText40,editText41,activity){});
        editText41.addTextChangedListener(new Next_focus_item(editText41,editText42,activity){});


        // Saved letters are put back only when something was loaded. Character i of the string
        // goes to cell i, so the string must hold at least one character per cell, 42 in all,
        // which is what onPause writes. These setText calls pass through the Check_Answer and
        // Next_focus_item watchers attached above.
        if(all_enteredText_before.length()!=0){
            for(int i=0;i<list_all_editText.size();i++){
                // '0' marks an empty cell. The keys only send letters, so a cell can never really
                // hold '0'. Example: a string starting "F0M" writes F into cell 1, leaves cell 2
                // empty and writes M into cell 3.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    // Whether it gets a letter or not, every restored cell is set to a white
                    // background and has its focus cleared.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        // Keys of the flick keyboard; button_2 to button_9 each carry one letter group. button_1
        // gets no listener in this method and only shows an alternate letter while button_2 or
        // button_4 is held.
        final Button button_1=(Button)view.findViewById(R.id.button1);
        final Button button_2=(Button)view.findViewById(R.id.button2);
        final Button button_3=(Button)view.findViewById(R.id.button3);
        final Button button_4=(Button)view.findViewById(R.id.button4);
        final Button button_5=(Button)view.findViewById(R.id.button5);
        final Button button_6=(Button)view.findViewById(R.id.button6);
        final Button button_7=(Button)view.findViewById(R.id.button7);
        final Button button_8=(Button)view.findViewById(R.id.button8);
        final Button button_9=(Button)view.findViewById(R.id.button9);

        // Extra keys that show an alternate letter during a press. button_2_1, button_3_1,
        // button_4_1 and button_7_1 are made visible on press and hidden on release. button_9_1
        // keeps its DELETE label between presses.
        final Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        final Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        final Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        final Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);



        // ABC
        button_2.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            // Flick key for A, B and C. The press shows the three letters on this key and its
            // neighbours, dragging highlights the one the finger points at, and the release sends
            // DEL and then the chosen letter. getAction is read without masking, so events from a
            // second finger carry other action codes and match no case.
            switch (event.getAction()) {
                // Remember the press point. Every later event of this gesture measures its
                // movement from here.
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);


                    // The pressed key shows the touched border for as long as the gesture lasts.
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    // Relabel for the gesture: A stays on this key, B goes on button_1 for a left
                    // flick and C on button_2_1 for an up flick. These labels match the keys
                    // ACTION_MOVE highlights and the letters ACTION_UP sends.
                    button_2.setText("A");
                    button_1.setText("B");
                    button_2_1.setVisibility(View.VISIBLE);
                    button_2_1.setText("C");

                    // Every numbered key except this one and its alternate button_1 is greyed out
                    // with the concealed colour. Each letter key below follows the same rule: it
                    // conceals every numbered key except itself and its alternates.
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                    break;
                }
                // Release: all keys go back to their normal border and resting labels first, then
                // the letter is chosen from how far the finger travelled.
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                    // Labels return to their resting text. button_1 is blank at rest, and
                    // button_2_1 is emptied and hidden.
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

                    // Left is tested before up, so a diagonal that passes both thresholds counts
                    // as a left flick. Example: press at (200, 150), release at (60, 40). Since
                    // 200 - 100 = 100 > 60, B is sent, even though 150 - 100 = 50 > 40 would also
                    // pass the up test. A release that moves 100 or less in both directions, or
                    // moves right or down, sends A.
                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        // In every branch DEL goes out before the letter, so whatever the focused
                        // cell held is deleted before the new letter arrives. Both events go
                        // through Activity.dispatchKeyEvent, which hands them to the focused view.
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        // The long KeyEvent constructor passes repeat count 1 and
                        // KeyEvent.META_SHIFT_ON. The letter therefore arrives upper case and can
                        // match the upper-case entries of all_answer. Every letter key below
                        // builds its events the same way.
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B,  1,  KeyEvent.META_SHIFT_ON));//B
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C,  1,  KeyEvent.META_SHIFT_ON));//C
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,  1,  KeyEvent.META_SHIFT_ON));//A
                    }

                    break;
                }
                // Dragging only changes which of A, B and C is highlighted; nothing is sent until
                // release. The three branches use the same tests as ACTION_UP, in the same order.
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // The gesture was cancelled, for example when a parent view takes over the touch.
                // The keys are reset as on release, but for this key the direction is only logged
                // and no key event is sent.
                case MotionEvent.ACTION_CANCEL:{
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

                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                    }else {
                        Log.d("test", "中央");
                    }
                }

            }

            // Returning true claims every event of the gesture. This key then receives the MOVE
            // and UP events that follow its DOWN, and the Button's own click handling does not
            // run.
            return true;
        }});


        // Flick key for D, E and F, built the same way as the ABC key: E shows on button_2 for a
        // left flick and F on button_3_1 for an up flick.
        button_3.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);


                    // Only this key and its two alternates keep their look. button_1 and button_4
                    // to button_9 are greyed below.
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // button_2 borrows the E label during the press, which is why the release
                    // writes "ABC" back onto it.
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();


                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // Resting labels return: DEF here, ABC on the borrowed button_2, and an
                    // emptied, hidden button_3_1.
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

                    // Left before up again. A press at x 300 released at x 150 sends E, because
                    // 200 > 150. Without that horizontal move, a press at y 200 released at y 30
                    // sends F. Any other release sends D.
                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,  1,  KeyEvent.META_SHIFT_ON));//E
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,  1,  KeyEvent.META_SHIFT_ON));//F
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,  1,  KeyEvent.META_SHIFT_ON));//D
                    }

                    break;
                }
                // The highlight follows the finger: button_2 for left, button_3_1 for up, this key
                // otherwise.
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");

                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // Unlike the ABC key, this key's cancel branch resets the keys and then still
                // sends DEL and a letter, chosen by the same tests as a release.
                case MotionEvent.ACTION_CANCEL:{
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


                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,  1,  KeyEvent.META_SHIFT_ON));//E
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,  1,  KeyEvent.META_SHIFT_ON));//F
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,  1,  KeyEvent.META_SHIFT_ON));//D
                    }

                }

            }

            return true;
        }});

        // Flick key for G, H and I. The left alternate is button_4_1 (H) and the up alternate is
        // button_1 (I), so button_1 serves as the left letter of ABC and the up letter of GHI.
        button_4.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                    // Resting state: GHI here, button_1 blank, and button_4_1 emptied and hidden.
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


                    // Left sends H and up sends I, matching the labels set on press. A tap with
                    // little movement sends G.
                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,  1,  KeyEvent.META_SHIFT_ON));//H
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,  1,  KeyEvent.META_SHIFT_ON));//I
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,  1,  KeyEvent.META_SHIFT_ON));//G
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    // Left lights button_4_1, up lights button_1, otherwise this key.
                    if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");

                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // A cancel resets the labels and, like a release, sends DEL and the letter for the
                // final position.
                case MotionEvent.ACTION_CANCEL:{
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


                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,  1,  KeyEvent.META_SHIFT_ON));//H
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,  1,  KeyEvent.META_SHIFT_ON));//I
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,  1,  KeyEvent.META_SHIFT_ON));//G
                    }

                }

            }

            return true;
        }});

        // Flick key for J, K and L. It has no extra button: the neighbours button_4 and button_2
        // take the K and L labels, which is why they are left out of the concealed set.
        button_5.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // Relabel for the gesture: J here, K on button_4 for a left flick, L on
                    // button_2 for an up flick.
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // The borrowed labels go back to GHI and ABC so those keys show their own
                    // letters again for the next press.
                    button_5.setText("JKL");
                    button_4.setText("GHI");
                    button_2.setText("ABC");

                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                    // Left sends K, up sends L, anything else sends J. Example: press at (120,
                    // 200), release at (110, 40). x moved only 10, but y moved 160 upward, so L is
                    // sent.
                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,  1,  KeyEvent.META_SHIFT_ON));//K
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,  1,  KeyEvent.META_SHIFT_ON));//L
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,  1,  KeyEvent.META_SHIFT_ON));//J
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    // button_4 lights for left and button_2 for up, the two keys whose labels were
                    // changed to K and L.
                    if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // Cancel restores GHI and ABC and sends the letter for the final position, just as
                // ACTION_UP does.
                case MotionEvent.ACTION_CANCEL:{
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


                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,  1,  KeyEvent.META_SHIFT_ON));//K
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,  1,  KeyEvent.META_SHIFT_ON));//L
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,  1,  KeyEvent.META_SHIFT_ON));//J
                    }

                }

            }

            return true;
        }});

        // Flick key for M, N and O, using button_5 as the left alternate (N) and button_3 as the
        // up alternate (O).
        button_6.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // Relabel for the gesture: M here, N on button_5, O on button_3; button_5 and
                    // button_3 are therefore left out of the concealed set.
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // MNO returns here, and JKL and DEF go back on the two borrowed keys.
                    button_6.setText("MNO");
                    button_5.setText("JKL");
                    button_3.setText("DEF");

                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                    // Left sends N, up sends O, otherwise M.
                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,  1,  KeyEvent.META_SHIFT_ON));//N
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,  1,  KeyEvent.META_SHIFT_ON));//O
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,  1,  KeyEvent.META_SHIFT_ON));//M
                    }

                    break;
                }
                // Highlight: button_5 on a left drag, button_3 on an up drag, this key otherwise.
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // Cancel resets the labels and still sends DEL and the letter for the final
                // position.
                case MotionEvent.ACTION_CANCEL:{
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


                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,  1,  KeyEvent.META_SHIFT_ON));//N
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,  1,  KeyEvent.META_SHIFT_ON));//O
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,  1,  KeyEvent.META_SHIFT_ON));//M
                    }

                }

            }

            return true;
        }});

        // Flick key for P, Q, R and S, one of the two four-letter keys: Q on button_7_1 to the
        // left, R on button_4 upward and S on button_8 to the right.
        button_7.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // Relabel for the gesture and show button_7_1. button_4 and button_8 carry R
                    // and S, so they are not concealed.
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // Labels return to PQRS, GHI and TUV, and button_7_1 is emptied and hidden.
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


                    // Right is tested first, then left, then up. Example: press at x 80, release
                    // at x 200. Since 80 + 100 = 180 < 200, S is sent whatever the vertical move.
                    // No release can pass both horizontal tests, because that would need currentX
                    // above 180 and below -20 at once.
                    if (firstTouchX+100 < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,  1,  KeyEvent.META_SHIFT_ON));//S
                    }else if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,  1,  KeyEvent.META_SHIFT_ON));//Q
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,  1,  KeyEvent.META_SHIFT_ON));//R
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,  1,  KeyEvent.META_SHIFT_ON));//P
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    // button_8 lights for right, button_7_1 for left, button_4 for up and this key
                    // otherwise, in the same order of tests as the release.
                    if (firstTouchX+100 < currentX_moving) {
                        Log.d("test", "右(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));


                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // Cancel resets the keys as a release does and still sends the letter chosen by
                // the four-way test.
                case MotionEvent.ACTION_CANCEL:{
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


                    if (firstTouchX+100 < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,  1,  KeyEvent.META_SHIFT_ON));//S
                    }else if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,  1,  KeyEvent.META_SHIFT_ON));//Q
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,  1,  KeyEvent.META_SHIFT_ON));//R
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,  1,  KeyEvent.META_SHIFT_ON));//P
                    }
                }

            }

            return true;
        }});


        // Flick key for T, U and V, with button_7 as the left alternate (U) and button_5 as the up
        // alternate (V).
        button_8.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // Relabel for the gesture: T here, U on button_7 and V on button_5.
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // TUV returns here, and PQRS and JKL go back on the borrowed keys.
                    button_8.setText("TUV");
                    button_7.setText("PQRS");
                    button_5.setText("JKL");

                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                    // Left sends U, up sends V, otherwise T.
                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,  1,  KeyEvent.META_SHIFT_ON));//U
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,  1,  KeyEvent.META_SHIFT_ON));//V
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,  1,  KeyEvent.META_SHIFT_ON));//T
                    }

                    break;
                }
                // Highlight: button_7 on a left drag, button_5 on an up drag, this key otherwise.
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));


                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }else {
                        Log.d("test", "中央(move)");
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    break;
                }
                // Cancel restores the labels and sends DEL and the letter for the last position.
                case MotionEvent.ACTION_CANCEL:{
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


                    if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,  1,  KeyEvent.META_SHIFT_ON));//U
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,  1,  KeyEvent.META_SHIFT_ON));//V
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,  1,  KeyEvent.META_SHIFT_ON));//T
                    }
                }

            }

            return true;
        }});


        // Flick key for W, X, Y and Z: X on button_8 to the left, Y on button_6 upward and Z on
        // button_9_1 to the right. button_9_1 is not made visible here; it only takes the Z label
        // for the gesture.
        button_9.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();

                    String message1 = String.format("first_x=%s first_y=%s  ",
                            String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY)
                    );
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // Relabel for the gesture. button_9_1 swaps its DELETE label for Z while this
                    // key is held.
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
                }
                case MotionEvent.ACTION_UP: {
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // button_9_1 gets its resting DELETE label back, so after the gesture it works
                    // as the delete key again.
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


                    // Same order as the PQRS key: right (Z), then left (X), then up (Y), else W.
                    // Example: press at (50, 100), release at (170, 20). Since 50 + 100 = 150 <
                    // 170, Z is sent, even though y moved 80 upward.
                    if (firstTouchX+100 < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,  1,  KeyEvent.META_SHIFT_ON));//Z
                    }else if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,  1,  KeyEvent.META_SHIFT_ON));//X
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,  1,  KeyEvent.META_SHIFT_ON));//Y
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,  1,  KeyEvent.META_SHIFT_ON));//W
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();

                    // button_9_1 lights for right, button_8 for left, button_6 for up, this key
                    // otherwise.
                    if (firstTouchX+100 < currentX_moving) {
                        Log.d("test", "右(move)");
                        Log.d("test", String.valueOf(currentX_moving));

                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchX-100 > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));


                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if (firstTouchY-100 > currentY_moving) {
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
                }
                // Cancel on the WXYZ key restores all labels and sends DEL and the letter for the
                // final position.
                case MotionEvent.ACTION_CANCEL:{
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
                    // The cancel path also sets button_9_1 visible, which the release path leaves
                    // unchanged.
                    button_9_1.setVisibility(View.VISIBLE);

                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                    if (firstTouchX+100 < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,  1,  KeyEvent.META_SHIFT_ON));//Z
                    }else if (firstTouchX-100 > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,  1,  KeyEvent.META_SHIFT_ON));//X
                    }
                    else if (firstTouchY-100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,  1,  KeyEvent.META_SHIFT_ON));//Y
                    }else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));//文字削除
                        getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),  SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,  1,  KeyEvent.META_SHIFT_ON));//W
                    }
                }

            }

            return true;
        }});


        // Delete key. Only the release sends a DEL, so each tap removes one letter and the press
        // itself does nothing.
        button_9_1.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.v("OnTouch", "Touch Down");
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.v("OnTouch", "Touch Up");
                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
            // Returning false lets the Button's own touch handling run after this listener, unlike
            // the letter keys, which consume their events.
            return false;
        }});


        // The returned view is the one inflated at the top. The field view holds the same object,
        // and the Check_Answer watchers were given it.
        return view;
    }




    /**
     * Reloads the back-button sound each time the fragment resumes, before delegating to the
     * superclass, so soundId_back is set whenever the screen is showing.
     */
    @Override
    public void onResume() {

        soundId_back=Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);

        super.onResume();
    }


    /**
     * Saves the grid and the lesson's progress whenever the fragment pauses. That includes leaving
     * through the back button, because the replace it performs removes this fragment.
     */
    @Override
    public void onPause() {
        // super.onPause runs first; the save below needs only the cell views, the activity and the
        // percentage view, which are all still in place at this point.
        super.onPause();
        StringBuffer sb=new StringBuffer();

        // Builds one entry per cell in list order, with '0' for an empty cell and the cell's text
        // appended as it is otherwise. A cell holding one letter therefore adds one character.
        // Example: cells F, empty, M and so on give a string starting "F0M", 42 characters long
        // when every filled cell holds a single letter.
        for(int i = 0; i< list_all_editText.size(); i++){
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now   =sb.toString();


        // MODE_PRIVATE replaces the file's contents each time, so the file holds only the latest
        // grid. A failure to open or write is printed and skipped, and the progress below is
        // stored either way.
        try {
            BufferedWriter writer=new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput("lesson_28_entered_answer.dat", Context.MODE_PRIVATE))
            );

            writer.write(all_enteredText_now);
            writer.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Progress is taken from whatever the percentage view shows at the moment the fragment
        // pauses.
        String percentage_text=percentage_textView.getText().toString();
        //--------------------
        // percentage_textViewが完了時
        if(percentage_text.equals("CLEARED")){

            // The exact text "CLEARED" is stored as "100" for this lesson.
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();

            // Values are strings, keyed by the lesson number as text ("28" here), in the
            // ALL_LESSON_COMPLETE_PERCENT preferences.
            e.putString(String.valueOf(lesson_num),"100");

            // commit writes synchronously, so the value has been saved when this call returns.
            e.commit();

        }else{

            // Any other text must contain '%', and the digits before the first '%' are stored.
            // Example: "64%" gives index 2 and stores "64". Text without '%' gives index -1, and
            // substring(0, -1) throws.
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);

            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();

            // The number is stored as text under the same key as the cleared case, so a later
            // pause replaces an earlier value, even "100".
            e.putString(String.valueOf(lesson_num),percentage_number);

            e.commit();

            Log.d("rate",percentage_number);

        }


    }




}

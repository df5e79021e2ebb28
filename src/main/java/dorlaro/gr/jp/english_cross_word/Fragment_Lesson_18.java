/*
 * Runs one crossword lesson of forty letter cells. onCreate reads letters saved on an earlier
 * visit from a private file. onCreateView wires every cell to hint, answer-check and focus-advance
 * helpers, restores those letters, and builds a flick keyboard whose keys type by sending key
 * events to the hosting Activity. The cell list, the answer array and the saved string all share
 * one index order, cell i+1 at index i. onPause writes the cells back to the same file and stores
 * a progress figure in shared preferences under this lesson's number.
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
 * Uses the platform android.app Fragment. onCreate, onResume and onPause call getActivity() and
 * use the result directly, so the fragment must be attached when those callbacks run.
 */
public class Fragment_Lesson_18 extends Fragment {

    /**
     * Bound in onCreateView and passed to Checkanswer_afterLoad and to each Check_Answer. onPause
     * reads its text back to get the progress figure, so the text must be either CLEARED or a
     * number followed by a percent sign.
     */
    private TextView percentage_textView;
    private GridLayout mainGridLayout;

    private Activity activity;
    /**
     * Holds editText1 to editText40 in that order, so index i is cell i+1. That order must match
     * all_answer and the character positions of the saved string; reordering any one of the three
     * breaks restore and answer checking.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Filled in onResume by Music_Assets.loadSound and played by the back button. It stays at its
     * default of zero until the first onResume runs.
     */
    private int soundId_back;
    /**
     * Keeps the inflated root so the Check_Answer watchers can be given the same view that
     * onCreateView returns.
     */
    private View view;

    /**
     * Release coordinates, written only in the ACTION_UP and ACTION_CANCEL branches of the key
     * listeners and read straight afterwards. They are local to that step even though they are
     * fields.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest finger position during ACTION_MOVE. It is used only to choose which key face to
     * highlight while the finger is still down.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Point where the current key press began, set on ACTION_DOWN. Each later MOVE, UP or CANCEL
     * on the same key is measured against it. All key listeners share these two fields, so every
     * new press replaces the previous start point.
     */
    private float firstTouchX;
    private float firstTouchY;

    /**
     * Set by onCreate to the saved file text, or to an empty string when nothing was read.
     * onCreateView restores cells only when it is non-empty.
     */
    private String all_enteredText_before;
    /**
     * Built in onPause as one character per cell, with 0 for an empty cell, and then written to
     * the save file.
     */
    private String all_enteredText_now;
    /**
     * Becomes the shared-preferences key in onPause through String.valueOf, so progress for this
     * screen is stored under the key 18.
     */
    private int lesson_num=18;

    public Fragment_Lesson_18() {
        // Required empty public constructor
    }


    /**
     * Factory used by other screens. It attaches an empty Bundle, so getArguments() in onCreate
     * returns a Bundle with no entries rather than null.
     */
    public static Fragment_Lesson_18 newInstance() {
        Fragment_Lesson_18 fragment = new Fragment_Lesson_18();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The save file must be read here, before onCreateView runs, because onCreateView uses
        // all_enteredText_before to decide whether to restore letters.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        //여기서 로컬데이터가 저장됐는지 확인
        StringBuffer str = new StringBuffer();
        try {
            // Opens the app-private file that onPause writes. On a first visit the file does not
            // exist, FileNotFoundException is caught below, and str stays empty.
            BufferedReader reader
                    = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_18_entered_answer.dat")));
            // onPause writes the save string with no line break, so this loop normally reads a
            // single line. If there were several lines, readLine would drop the breaks and the
            // pieces would be joined end to end.
            while (reader.ready()) {
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty buffer, whether from a missing file or a read error, is treated as a first
        // visit. Then all_enteredText_before is set to an empty string so the restore step in
        // onCreateView is skipped.
        if(!(str.toString().length() ==0)) {
            Log.d("test","2nd");
            all_enteredText_before = str.toString();
        }else{
            Log.d("test","1st");
            all_enteredText_before ="";
        }


    }

    /**
     * Builds the whole screen in one pass. It looks up the cells, sets their answers and hint
     * listeners, adds the check and focus watchers, restores saved letters, and then attaches the
     * touch logic for keys 2 to 9 and the extra key 9_1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_18, container, false);

        // Each id editTextN is bound to a local of the same number. The listener lists below refer
        // to cells only by these numbers, so the ids in the layout have to follow that same
        // numbering.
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


        // TYPE_NULL keeps the system soft keyboard from being used for these cells. Letters reach
        // the focused cell only as KeyEvents that the custom key listeners below dispatch to the
        // Activity.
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

        // Every customFocusChangeListener and customClickListener below receives this same
        // TextView along with one or two hint strings.
        final TextView hint_textView=(TextView) view.findViewById(R.id.hint_textView);
        // Assigned to the field rather than a local because onPause reads the progress text from
        // it after the view is built.
        percentage_textView=(TextView) view.findViewById(R.id.success_percentage_textView);
        Button back_button = (Button) view.findViewById(R.id.back_button);
        // The back key plays the sound loaded in onResume. It then replaces whatever is in
        // R.id.fragment_content with the lesson list. Removing this fragment runs onPause, which
        // saves the cells and the progress.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is loaded in onResume, and a click can only happen once the
                // fragment is resumed, so the id is already set when this runs.
                Music_Assets.playSound(soundId_back);
                // No addToBackStack call is made, so this replace cannot be undone with the system
                // back button.
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();

            }
        });

        // Cached once so that every helper built below receives the same Activity reference.
        // onPause later uses this field to open the save file.
        activity = getActivity();
        //全てのeditTextをリストに追加
        list_all_editText = new ArrayList<EditText>();
        // Indices 0 to 39 here line up with all_answer[0] to all_answer[39] and with characters 0
        // to 39 of the saved string. For example, editText7 sits at index 6, and its expected
        // letter is all_answer[6], which is G.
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

        //それぞれ正しい回答を保存しておく
        final String all_answer[] = new String[40];

        // All forty answers are single upper-case letters. This matches the shifted key events the
        // keyboard sends, so a correctly typed cell holds exactly the same string as its entry
        // here.
        all_answer[0]="A";
        all_answer[1]="F";
        all_answer[2]="R";
        all_answer[3]="A";
        all_answer[4]="I";
        all_answer[5]="D";
        all_answer[6]="G";
        all_answer[7]="E";
        all_answer[8]="L";
        all_answer[9]="O";
        all_answer[10]="T";
        all_answer[11]="R";
        all_answer[12]="A";
        all_answer[13]="G";
        all_answer[14]="U";
        all_answer[15]="I";
        all_answer[16]="D";
        all_answer[17]="E";
        all_answer[18]="S";
        all_answer[19]="L";
        all_answer[20]="E";
        all_answer[21]="N";
        all_answer[22]="D";
        all_answer[23]="A";
        all_answer[24]="H";
        all_answer[25]="E";
        all_answer[26]="A";
        all_answer[27]="T";
        all_answer[28]="E";
        all_answer[29]="C";
        all_answer[30]="O";
        all_answer[31]="T";
        all_answer[32]="A";
        all_answer[33]="S";
        all_answer[34]="H";
        all_answer[35]="E";
        all_answer[36]="N";
        all_answer[37]="E";
        all_answer[38]="M";
        all_answer[39]="Y";

        // This runs once, before the restore loop further down writes any saved letter into a
        // cell. After that, each restored setText call fires the Check_Answer watchers added
        // below.
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();


        //ヒントそれぞれに表示するテキストを定義しておく
        final String hintmessage1 = getResources().getString(R.string.hint_18_1);
        // The fifteen hint strings are read once. Each is handed to every cell of one word, so for
        // example hintmessage2 is given to cells 1 to 6 and hintmessage1 to cells 1, 7 and 10.
        final String hintmessage2 = getResources().getString(R.string.hint_18_2);
        final String hintmessage3 = getResources().getString(R.string.hint_18_3);
        final String hintmessage4 = getResources().getString(R.string.hint_18_4);
        final String hintmessage5 = getResources().getString(R.string.hint_18_5);
        final String hintmessage6 = getResources().getString(R.string.hint_18_6);
        final String hintmessage7 = getResources().getString(R.string.hint_18_7);
        final String hintmessage8 = getResources().getString(R.string.hint_18_8);
        final String hintmessage9 = getResources().getString(R.string.hint_18_9);
        final String hintmessage10 = getResources().getString(R.string.hint_18_10);
        final String hintmessage11 = getResources().getString(R.string.hint_18_11);
        final String hintmessage12 = getResources().getString(R.string.hint_18_12);
        final String hintmessage13 = getResources().getString(R.string.hint_18_13);
        final String hintmessage14 = getResources().getString(R.string.hint_18_14);
        final String hintmessage15 = getResources().getString(R.string.hint_18_15);



        //draw down

        List<EditText> list_first1 = new ArrayList<EditText>();
        // list_first1 is the down word through cell 1, the cells 1, 7 and 10, starting with the
        // cell itself.
        list_first1.add(editText1);
        list_first1.add(editText7);
        list_first1.add(editText10);
        // list_second1 is the across word through cell 1, the cells 1 to 6. A cell shared by two
        // words gets a second list and a second hint.
        List<EditText> list_second1 =new ArrayList<EditText>();
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        list_second1.add(editText4);
        list_second1.add(editText5);
        list_second1.add(editText6);
        // For cells that belong to two words, the focus listener gets both word lists and both
        // hints. The first list and first hint always describe the same word, here hintmessage1
        // for the down word.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_second1,list_all_editText,hint_textView,hintmessage1,hintmessage2,activity){

        });
        // Only cells in two words get a customClickListener, and it receives the same lists and
        // hints as the focus listener. Cells in one word get only the single-list focus listener.
        editText1.setOnClickListener(new customClickListener(list_first1,list_second1,hint_textView,hintmessage1,hintmessage2,activity){

        });

        // A single-word list starts at the cell itself and wraps round the rest of the word. For
        // cell 2 the order is 2, 3, 4, 5, 6 and then 1.
        List<EditText> list_first2 = new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText5);
        list_first2.add(editText6);
        list_first2.add(editText1);
        // The five-argument form is used for cells in only one word: one list and one hint. Here
        // that hint is hintmessage2, shared with cells 1 and 3 to 6.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity){

        });

        // Same wrap-around rule as for cell 2. Starting at 3 gives the order 3, 4, 5, 6, 1, 2.
        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText5);
        list_first3.add(editText6);
        list_first3.add(editText1);
        list_first3.add(editText2);
        List<EditText> list_second3 =new ArrayList<EditText>();
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,hintmessage2,activity){

        });

        // Starting at 4 gives the order 4, 5, 6, 1, 2, 3. It is the same six cells as list_second1
        // with a different starting point.
        List<EditText> list_first4 = new ArrayList();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText6);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage2,activity){

        });

        // Cell 7 is only in the down word 1, 7, 10, so its list is 7, 10, 1 and its hint is
        // hintmessage1.
        List<EditText> list_first7 = new ArrayList();
        list_first7.add(editText7);
        list_first7.add(editText10);
        list_first7.add(editText1);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage1,activity){

        });

        // Cell 14 starts two words: down 14, 21, 28 with hintmessage6, and across 14 to 18 with
        // hintmessage7.
        List<EditText> list_first14 = new ArrayList();
        list_first14.add(editText14);
        list_first14.add(editText21);
        list_first14.add(editText28);
        List<EditText> list_second14 = new ArrayList();
        list_second14.add(editText14);
        list_second14.add(editText15);
        list_second14.add(editText16);
        list_second14.add(editText17);
        list_second14.add(editText18);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14,list_all_editText,hint_textView,hintmessage6,hintmessage7,activity){

        });
        editText14.setOnClickListener(new customClickListener(list_first14,list_second14,hint_textView,hintmessage6,hintmessage7,activity){

        });

        // Cell 18 ends the across word 14 to 18 and starts the down word 18, 24, 30, 35. The
        // second list therefore starts at 18 and wraps back to 14, 15, 16, 17.
        List<EditText> list_first18 = new ArrayList();
        list_first18.add(editText18);
        list_first18.add(editText24);
        list_first18.add(editText30);
        list_first18.add(editText35);
        List<EditText> list_second18 = new ArrayList();
        list_second18.add(editText18);
        list_second18.add(editText14);
        list_second18.add(editText15);
        list_second18.add(editText16);
        list_second18.add(editText17);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,list_all_editText,hint_textView,hintmessage9,hintmessage7,activity){

        });
        editText18.setOnClickListener(new customClickListener(list_first18,list_second18,hint_textView,hintmessage9,hintmessage7,activity){

        });

        // Cell 19 is only in the down word 19, 25, 31, 36, which is tied to hintmessage10.
        List<EditText> list_first19 = new ArrayList();
        list_first19.add(editText19);
        list_first19.add(editText25);
        list_first19.add(editText31);
        list_first19.add(editText36);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_all_editText,hint_textView,hintmessage10,activity){

        });

        // Cell 20 starts the down word 20, 27, 32, 38 (hintmessage11) and the across word 20 to 23
        // (hintmessage12).
        List<EditText> list_first20 = new ArrayList();
        list_first20.add(editText20);
        list_first20.add(editText27);
        list_first20.add(editText32);
        list_first20.add(editText38);
        List<EditText> list_second20 = new ArrayList();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText22);
        list_second20.add(editText23);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage11,hintmessage12,activity){

        });
        editText20.setOnClickListener(new customClickListener(list_first20,list_second20,hint_textView,hintmessage11,hintmessage12,activity){

        });

        // Cell 21 is the middle of the down word 14, 21, 28, so the first list wraps from 21 to 28
        // and then back to 14. The across list 21, 22, 23, 20 wraps the same way.
        List<EditText> list_first21 = new ArrayList();
        list_first21.add(editText21);
        list_first21.add(editText28);
        list_first21.add(editText14);
        List<EditText> list_second21 = new ArrayList();
        list_second21.add(editText21);
        list_second21.add(editText22);
        list_second21.add(editText23);
        list_second21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,list_all_editText,hint_textView,hintmessage6,hintmessage12,activity){

        });
        editText21.setOnClickListener(new customClickListener(list_first21,list_second21,hint_textView,hintmessage6,hintmessage12,activity){

        });

        // Cell 22 ends the down word 12, 15, 22, which is tied to hintmessage5, and sits inside
        // the across word 20 to 23.
        List<EditText> list_first22 = new ArrayList();
        list_first22.add(editText22);
        list_first22.add(editText12);
        list_first22.add(editText15);
        List<EditText> list_second22 = new ArrayList();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText20);
        list_second22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage5,hintmessage12,activity){

        });
        editText22.setOnClickListener(new customClickListener(list_first22,list_second22,hint_textView,hintmessage5,hintmessage12,activity){

        });


        //draw right


        List<EditText> list_first5 = new ArrayList();
        // Cell 5 is in the across word 1 to 6 only, so the order is 5, 6, 1, 2, 3, 4.
        list_first5.add(editText5);
        list_first5.add(editText6);
        list_first5.add(editText1);
        list_first5.add(editText2);
        list_first5.add(editText3);
        list_first5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_all_editText,hint_textView,hintmessage2,activity){

        });

        // Cell 11 is the last cell of the across word 9, 10, 11 (hintmessage4). Wrapping from 11
        // gives the order 11, 9, 10.
        List<EditText> list_first11 = new ArrayList();
        list_first11.add(editText11);
        list_first11.add(editText9);
        list_first11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage4,activity){

        });

        // Cell 6 ends the across word 1 to 6 and starts the down word 6, 8, 13, 17, which is tied
        // to hintmessage3 and placed first.
        List<EditText> list_first6 = new ArrayList();
        list_first6.add(editText6);
        list_first6.add(editText8);
        list_first6.add(editText13);
        list_first6.add(editText17);
        List<EditText> list_second6 = new ArrayList();
        list_second6.add(editText6);
        list_second6.add(editText1);
        list_second6.add(editText2);
        list_second6.add(editText3);
        list_second6.add(editText4);
        list_second6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_second6,list_all_editText,hint_textView,hintmessage3,hintmessage2,activity){

        });
        editText6.setOnClickListener(new customClickListener(list_first6,list_second6,hint_textView,hintmessage3,hintmessage2,activity){

        });

        // Cell 12 is only in the down word 12, 15, 22, so it uses hintmessage5, the same hint as
        // cells 15 and 22.
        List<EditText> list_first12 = new ArrayList();
        list_first12.add(editText12);
        list_first12.add(editText15);
        list_first12.add(editText22);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText,hint_textView,hintmessage5,activity){

        });

        // Starting at 13 in the down word 6, 8, 13, 17 gives the order 13, 17, 6, 8.
        List<EditText> list_first13 = new ArrayList();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText6);
        list_first13.add(editText8);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage3,activity){

        });

        // Starting at 8 in the same down word gives the order 8, 13, 17, 6.
        List<EditText> list_first8 = new ArrayList();
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText17);
        list_first8.add(editText6);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage3,activity){

        });

        // Cell 9 starts the across word 9, 10, 11 and has no other word, so it gets only a focus
        // listener.
        List<EditText> list_first9 = new ArrayList();
        list_first9.add(editText9);
        list_first9.add(editText10);
        list_first9.add(editText11);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage4,activity){

        });

        // Cell 10 ends the down word 1, 7, 10 and is the middle of the across word 9, 10, 11. That
        // is why each of its two lists wraps round.
        List<EditText> list_first10 = new ArrayList();
        list_first10.add(editText10);
        list_first10.add(editText1);
        list_first10.add(editText7);
        List<EditText> list_second10 = new ArrayList();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10,list_all_editText,hint_textView,hintmessage1,hintmessage4,activity){

        });
        editText10.setOnClickListener(new customClickListener(list_first10,list_second10,hint_textView,hintmessage1,hintmessage4,activity){

        });

        // Cell 15 is the middle of the down word 12, 15, 22 and the second cell of the across word
        // 14 to 18, hence the hints hintmessage5 and hintmessage7.
        List<EditText> list_first15 = new ArrayList();
        list_first15.add(editText15);
        list_first15.add(editText22);
        list_first15.add(editText12);
        List<EditText> list_second15 = new ArrayList();
        list_second15.add(editText15);
        list_second15.add(editText16);
        list_second15.add(editText17);
        list_second15.add(editText18);
        list_second15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage5,hintmessage7,activity){

        });
        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage5,hintmessage7,activity){

        });

        // Cell 25 is in the down word 19, 25, 31, 36 (hintmessage10) and starts the across word 25
        // to 28 (hintmessage13).
        List<EditText> list_first25 = new ArrayList();
        list_first25.add(editText25);
        list_first25.add(editText31);
        list_first25.add(editText36);
        list_first25.add(editText19);
        List<EditText> list_second25 = new ArrayList();
        list_second25.add(editText25);
        list_second25.add(editText26);
        list_second25.add(editText27);
        list_second25.add(editText28);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_second25,list_all_editText,hint_textView,hintmessage10,hintmessage13,activity){

        });
        editText25.setOnClickListener(new customClickListener(list_first25,list_second25,hint_textView,hintmessage10,hintmessage13,activity){

        });

        // Cell 26 is only in the across word 25 to 28, so its list is 26, 27, 28, 25 with
        // hintmessage13.
        List<EditText> list_first26 = new ArrayList();
        list_first26.add(editText26);
        list_first26.add(editText27);
        list_first26.add(editText28);
        list_first26.add(editText25);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_all_editText,hint_textView,hintmessage13,activity){

        });

        // Cell 16 starts the down word 16, 23, 29, 33 (hintmessage8) and sits inside the across
        // word 14 to 18.
        List<EditText> list_first16 = new ArrayList();
        list_first16.add(editText16);
        list_first16.add(editText23);
        list_first16.add(editText29);
        list_first16.add(editText33);
        List<EditText> list_second16 = new ArrayList();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText14);
        list_second16.add(editText15);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage8,hintmessage7,activity){

        });
        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage8,hintmessage7,activity){

        });

        // Cell 17 closes the down word 6, 8, 13, 17, which wraps to 17, 6, 8, 13. It also sits
        // inside the across word 14 to 18, which wraps to 17, 18, 14, 15, 16.
        List<EditText> list_first17 = new ArrayList();
        list_first17.add(editText17);
        list_first17.add(editText6);
        list_first17.add(editText8);
        list_first17.add(editText13);
        List<EditText> list_second17 = new ArrayList();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText14);
        list_second17.add(editText15);
        list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText,hint_textView,hintmessage3,hintmessage7,activity){

        });
        editText17.setOnClickListener(new customClickListener(list_first17,list_second17,hint_textView,hintmessage3,hintmessage7,activity){

        });

        // Cell 23 ends the across word 20 to 23 and is the second cell of the down word 16, 23,
        // 29, 33.
        List<EditText> list_first23 = new ArrayList();
        list_first23.add(editText23);
        list_first23.add(editText29);
        list_first23.add(editText33);
        list_first23.add(editText16);
        List<EditText> list_second23 = new ArrayList();
        list_second23.add(editText23);
        list_second23.add(editText20);
        list_second23.add(editText21);
        list_second23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_second23,list_all_editText,hint_textView,hintmessage8,hintmessage12,activity){

        });
        editText23.setOnClickListener(new customClickListener(list_first23,list_second23,hint_textView,hintmessage8,hintmessage12,activity){

        });

        // Cell 24 is only in the down word 18, 24, 30, 35, so it uses hintmessage9, the same hint
        // as cell 18.
        List<EditText> list_first24 = new ArrayList();
        list_first24.add(editText24);
        list_first24.add(editText30);
        list_first24.add(editText35);
        list_first24.add(editText18);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_all_editText,hint_textView,hintmessage9,activity){

        });

        // Cell 28 ends both of its words: the down word 14, 21, 28 and the across word 25 to 28.
        // Each list therefore starts at 28 and wraps to the front.
        List<EditText> list_first28 = new ArrayList();
        list_first28.add(editText28);
        list_first28.add(editText14);
        list_first28.add(editText21);
        List<EditText> list_second28 = new ArrayList();
        list_second28.add(editText28);
        list_second28.add(editText25);
        list_second28.add(editText26);
        list_second28.add(editText27);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_second28,list_all_editText,hint_textView,hintmessage6,hintmessage13,activity){

        });
        editText28.setOnClickListener(new customClickListener(list_first28,list_second28,hint_textView,hintmessage6,hintmessage13,activity){

        });

        // Cell 33 ends the down word 16, 23, 29, 33 and starts the across word 33, 34, 35
        // (hintmessage14).
        List<EditText> list_first33 = new ArrayList();
        list_first33.add(editText33);
        list_first33.add(editText16);
        list_first33.add(editText23);
        list_first33.add(editText29);
        List<EditText> list_second33 = new ArrayList();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_second33,list_all_editText,hint_textView,hintmessage8,hintmessage14,activity){

        });
        editText33.setOnClickListener(new customClickListener(list_first33,list_second33,hint_textView,hintmessage8,hintmessage14,activity){

        });

        // Cell 38 ends the down word 20, 27, 32, 38 and is third in the across word 36 to 40
        // (hintmessage15). That is why its second list is 38, 39, 40, 36, 37.
        List<EditText> list_first38 = new ArrayList();
        list_first38.add(editText38);
        list_first38.add(editText20);
        list_first38.add(editText27);
        list_first38.add(editText32);
        List<EditText> list_second38 = new ArrayList();
        list_second38.add(editText38);
        list_second38.add(editText39);
        list_second38.add(editText40);
        list_second38.add(editText36);
        list_second38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_second38,list_all_editText,hint_textView,hintmessage11,hintmessage15,activity){

        });
        editText38.setOnClickListener(new customClickListener(list_first38,list_second38,hint_textView,hintmessage11,hintmessage15,activity){

        });

        // Cell 39 is only in the across word 36 to 40, so the order is 39, 40, 36, 37, 38.
        List<EditText> list_first39 = new ArrayList();
        list_first39.add(editText39);
        list_first39.add(editText40);
        list_first39.add(editText36);
        list_first39.add(editText37);
        list_first39.add(editText38);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_all_editText,hint_textView,hintmessage15,activity){

        });

        // Cell 40 ends the across word 36 to 40, so its list wraps to 40, 36, 37, 38, 39.
        List<EditText> list_first40 = new ArrayList();
        list_first40.add(editText40);
        list_first40.add(editText36);
        list_first40.add(editText37);
        list_first40.add(editText38);
        list_first40.add(editText39);
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_all_editText,hint_textView,hintmessage15,activity){

        });


        //rest




        List<EditText> list_first29 = new ArrayList();
        // Cell 29 is only in the down word 16, 23, 29, 33, so it uses hintmessage8.
        list_first29.add(editText29);
        list_first29.add(editText33);
        list_first29.add(editText16);
        list_first29.add(editText23);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_all_editText,hint_textView,hintmessage8,activity){

        });

        // Cell 30 is only in the down word 18, 24, 30, 35, so the order is 30, 35, 18, 24.
        List<EditText> list_first30 = new ArrayList();
        list_first30.add(editText30);
        list_first30.add(editText35);
        list_first30.add(editText18);
        list_first30.add(editText24);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_all_editText,hint_textView,hintmessage9,activity){

        });

        // Cell 31 is only in the down word 19, 25, 31, 36, so the order is 31, 36, 19, 25.
        List<EditText> list_first31 = new ArrayList();
        list_first31.add(editText31);
        list_first31.add(editText36);
        list_first31.add(editText19);
        list_first31.add(editText25);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText,hint_textView,hintmessage10,activity){

        });

        // Cell 34 is only in the across word 33, 34, 35, so the order is 34, 35, 33 with
        // hintmessage14.
        List<EditText> list_first34 = new ArrayList();
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_all_editText,hint_textView,hintmessage14,activity){

        });

        // Cell 35 ends both the down word 18, 24, 30, 35 and the across word 33, 34, 35, so both
        // of its lists wrap round from 35.
        List<EditText> list_first35 = new ArrayList();
        list_first35.add(editText35);
        list_first35.add(editText18);
        list_first35.add(editText24);
        list_first35.add(editText30);
        List<EditText> list_second35 = new ArrayList();
        list_second35.add(editText35);
        list_second35.add(editText33);
        list_second35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_second35,list_all_editText,hint_textView, hintmessage9,hintmessage14,activity){

        });
        editText35.setOnClickListener(new customClickListener(list_first35,list_second35,hint_textView,hintmessage9,hintmessage14,activity){

        });

        // Cell 36 ends the down word 19, 25, 31, 36 and starts the across word 36 to 40.
        List<EditText> list_first36 = new ArrayList();
        list_first36.add(editText36);
        list_first36.add(editText19);
        list_first36.add(editText25);
        list_first36.add(editText31);
        List<EditText> list_second36 = new ArrayList();
        list_second36.add(editText36);
        list_second36.add(editText37);
        list_second36.add(editText38);
        list_second36.add(editText39);
        list_second36.add(editText40);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_second36,list_all_editText,hint_textView,hintmessage10,hintmessage15,activity){

        });
        editText36.setOnClickListener(new customClickListener(list_first36,list_second36,hint_textView,hintmessage10,hintmessage15,activity){

        });

        // Cell 37 is only in the across word 36 to 40, so the order is 37, 38, 39, 40, 36.
        List<EditText> list_first37 = new ArrayList();
        list_first37.add(editText37);
        list_first37.add(editText38);
        list_first37.add(editText39);
        list_first37.add(editText40);
        list_first37.add(editText36);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,hint_textView,hintmessage15,activity){

        });

        // Cell 32 is only in the down word 20, 27, 32, 38, so it uses hintmessage11.
        List<EditText> list_first32 = new ArrayList();
        list_first32.add(editText32);
        list_first32.add(editText38);
        list_first32.add(editText20);
        list_first32.add(editText27);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText,hint_textView,hintmessage11,activity){

        });

        // Cell 27 is in the down word 20, 27, 32, 38 and the across word 25 to 28. These are the
        // last hint listeners added, and every cell from 1 to 40 has a focus listener once this
        // one is set.
        List<EditText> list_first27 = new ArrayList();
        list_first27.add(editText27);
        list_first27.add(editText32);
        list_first27.add(editText38);
        list_first27.add(editText20);
        List<EditText> list_second27 = new ArrayList();
        list_second27.add(editText27);
        list_second27.add(editText28);
        list_second27.add(editText25);
        list_second27.add(editText26);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_second27,list_all_editText,hint_textView,hintmessage11,hintmessage13,activity){

        });
        editText27.setOnClickListener(new customClickListener(list_first27,list_second27,hint_textView,hintmessage11,hintmessage13,activity){

        });


        //監視対象を追加します
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){

        });
        // Every cell from editText1 to editText40 gets its own Check_Answer watcher. All of them
        // receive the same cell list, answer array, percentage view, Activity and root view, so a
        // change in any one cell is handled with the full grid in view.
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


        //自動的にフォーカスを移すテキストウォッチャーを追加します

        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,editText7,activity){});
        // These Next_focus_item watchers are added after each cell's Check_Answer watcher. Cells
        // with two arguments after themselves, such as cell 1 given 2 and 7, are crossings: they
        // are passed the next cell of each word. Cells 11, 28, 35 and 40 get no watcher; each is
        // the last cell of every word through it.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText8,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText13,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText15,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText17,activity){});
        // Cell 14 is given 21, the next cell down in 14, 21, 28, and 15, the next cell across in
        // 14 to 18. Cells 15, 20, 21, 25 and 27 follow the same pattern.
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText21,editText15,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText10,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText22,editText16,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText27,editText21,activity){});
        // Cell 9 points to 10, the next cell across in 9, 10, 11. The across word is entered in
        // list order even though this line is not in grid order.
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText10,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText23,editText17,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText18,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText24,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText25,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText28,editText22,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText29,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText30,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText31,editText26,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText27,activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText32,editText28,activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText33,activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText35,activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText36,activity){});
        // Cell 32 points to 38, continuing the down word 20, 27, 32, 38. Cell 38 in turn points to
        // 39 on the across word 36 to 40.
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText38,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText37,activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity){});
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){});
        editText39.addTextChangedListener(new Next_focus_item(editText39,editText40,activity){});


        //途中で保存したデータがあれば呼び出す
        if (!(all_enteredText_before.length()==0)) {
            // Restore runs only when onCreate found saved text. It runs after all watchers are
            // attached, so each setText below also reaches the Check_Answer and Next_focus_item
            // watchers of that cell. It reads one character per cell by position.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // The character 0 marks a cell that was empty when saved. The custom keyboard only
                // types letters A to Z, so a saved cell cannot be confused with this marker. For
                // example, the text A0... restores cell 1 as A and clears cell 2.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    // Each non-empty cell is restored as exactly one character. Index i of the
                    // saved text must therefore still be cell i+1, which holds only while every
                    // saved cell had at most one letter.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Clearing focus after each write undoes any focus change the watchers make
                    // during restore. Setting the background to white returns every restored cell
                    // to the same plain look.
                    list_all_editText.get(i).clearFocus();
                }
            }
        }




        //カスタムキーボードのロジック
        final Button button_1 = (Button)view.findViewById(R.id.button1);
        // Keys 1 to 9 act as a phone-style keypad. Keys 2 to 9 each carry three or four letters,
        // chosen by how the finger moves between press and release. Key 1 has no listener; it only
        // shows a letter during the gestures of keys 2 and 4.
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);
        //浮かび上がるpop_up表示用のボタン
        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        // These extra buttons show one more letter during some gestures. button_9_1 also acts as a
        // delete key with its own listener further down.
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);



        // Key 2 types A when the finger lifts near where it landed, B on a swipe of more than 100
        // pixels to the left, and C on a swipe of more than 100 pixels upwards.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared with plain single-touch actions. A secondary finger
                // arrives as a pointer action that none of these cases match, so it falls through
                // to the final return.
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        // The start point is stored in the shared fields so that the later MOVE
                        // and UP events of this press can measure the swipe from it.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first_touch_st);
                        // Marks this key as pressed. The MOVE branch later swaps this highlight to
                        // whichever face the finger currently points at.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Every key other than 2 and the ones now showing letters is dimmed with a
                        // colour. ACTION_UP puts back the normal drawable on all of them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        // The release point decides the letter. Direction is measured in view
                        // coordinates against the press point, so only the distance between the
                        // two counts, not where on the key the finger started.
                        currentX = event.getX();
                        currentY = event.getY();
                        // Labels and backgrounds go back to their resting state before any letter
                        // is sent, so the keypad looks the same whichever letter ends up typed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Key 1 and the extra button are emptied again, and the extra button is
                        // hidden. That leaves key 2 as the only face showing the letters A to C.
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

                        // Left is tested before up, so a diagonal swipe counts as left. Example:
                        // pressed at x=150, y=200 and released at x=40, y=60. 150−100=50 is more
                        // than 40, so the letter is B, even though the finger also rose by 140.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            // DEL is sent first, so the focused cell loses its current letter
                            // before the new one arrives. Each cell therefore keeps a single
                            // character: if it holds B, a centre tap leaves A, not BA.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // This KeyEvent passes repeat count 1 and META_SHIFT_ON, so the
                            // focused cell gets an upper-case letter, which can match the
                            // upper-case entries in all_answer. The DEL event just above uses the
                            // two-argument constructor and carries no meta state.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            // Upward swipe: the finger rose more than 100 pixels without going
                            // more than 100 pixels left. Example: press at y=200, release at y=80
                            // gives 100 > 80, so C is typed.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");
                            // Anything within 100 pixels leftwards and upwards types the centre
                            // letter, including swipes of any length to the right or downwards,
                            // because those directions are never tested for this key.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        // During the move only the highlight changes; no key event is sent until
                        // the finger lifts or the gesture is cancelled.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The same thresholds and test order as ACTION_UP are used. The
                        // highlighted face therefore always names the letter that lifting at this
                        // point would type.
                        if ( firstTouchX- 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            // Key 1 was labelled B on press, so moving far enough left highlights
                            // it and resets the other two faces to normal.
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            // The extra button was labelled C on press, so the upward zone
                            // highlights it.
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            // Back inside both thresholds, the key itself is highlighted again as
                            // the centre choice A.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // A cancelled gesture restores the keypad exactly as a release would.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        // For this key the cancel branch only logs the direction; no DEL or letter
                        // is dispatched, so a cancelled gesture on key 2 leaves the cell as it
                        // was.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                        }else{
                            Log.d("test","中央");
                        }
                        break;
                }

                // Returning true keeps this listener receiving the MOVE and UP events of the
                // press, and the Button's own click handling never sees them.
                return true;
            }


        });
        // Key 3 types D at the centre, E on a swipe more than 100 pixels left, and F on a swipe
        // more than 100 pixels upwards.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_3.setText("D");
                        // Key 2 is borrowed to show E and the extra button button_3_1 is shown
                        // with F. Key 2 is left undimmed for that reason.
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
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        // Left is tested before up. For example, a press at x=120, y=150 and a
                        // release at x=10, y=20 types E, not F.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            // DEL followed by a shifted letter replaces the focused cell's letter
                            // with one upper-case letter, matching the entries of all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Moving left highlights key 2, which shows E, and moving up highlights
                        // button_3_1, which shows F.
                        if ( firstTouchX- 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Unlike key 2, the cancel branch here still types a letter, chosen from the
                    // last cancel position exactly as on release.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                // Returning true makes this listener the only handler of the press, so keys 2 to 9
                // never produce ordinary button clicks.
                return true;
            }


        });
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_4.setText("G");
                        // The extra button takes H and key 1 takes I. So for this key the left and
                        // up faces are the other way round from key 2, where key 1 is the left
                        // face.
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
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Key 1's label is cleared again because key 4's press had set it to I.
                        // This leaves key 1 blank at rest.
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

                        // Example: press at x=200, release at x=90. 200−100=100 is more than 90,
                        // so the swipe is left and H is typed. A release at x=100 is not left,
                        // because 100 > 100 is false.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Moving left highlights button_4_1, which shows H, and moving up
                        // highlights key 1, which shows I, matching the letters sent on release.
                        if ( firstTouchX- 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }


        });
        // Key 5 types J at the centre, K on a swipe more than 100 pixels left, and L on a swipe
        // more than 100 pixels upwards. It borrows keys 4 and 2 to show K and L and uses no extra
        // button.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_5.setText("J");
                        // Keys 4 and 2 are relabelled and left undimmed, and the other six keys
                        // are dimmed.
                        button_4.setText("K");
                        button_2.setText("L");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Keys 4 and 2 must get back GHI and ABC, because their labels were
                        // replaced during this press.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at x=150, y=160 and release at x=140, y=40. Left fails
                        // because 50 > 140 is false; up holds because 60 > 40, so L is typed.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Key 4 is the left face and key 2 the up face during this gesture,
                        // mirroring the K and L choice made on release.
                        if ( firstTouchX- 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // On cancel the labels of keys 5, 4 and 2 are restored and a letter is still
                    // typed from the cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }


        });
        // Key 6 types M at the centre, N on a swipe more than 100 pixels left (shown on key 5),
        // and O on a swipe more than 100 pixels upwards (shown on key 3).
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_6.setText("M");
                        // Keys 5 and 3 are relabelled and left undimmed. Keys 1, 2, 4, 7, 8 and 9
                        // are dimmed.
                        button_5.setText("N");
                        button_3.setText("O");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Keys 5 and 3 go back to JKL and DEF, the labels their own listeners also
                        // restore, so the resting keypad looks the same after any key.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at x=130, release at x=20. 30 > 20, so N is typed
                        // whatever the vertical movement.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The highlight follows the same left-then-up order as the release, so key
                        // 5 lights for N and key 3 for O.
                        if ( firstTouchX- 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel restores keys 6, 5 and 3 and then types M, N or O from the cancel
                    // position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }


        });
        // Key 7 carries four letters: P at the centre, Q on a swipe left, R on a swipe up and S on
        // a swipe right, each past 100 pixels. The right test is checked first.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_7.setText("P");
                        // Q goes to the extra button, R to key 4 and S to key 8. Those three keys
                        // stay undimmed while the others are dimmed.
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
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Keys 4 and 8 get back GHI and TUV and the extra button is hidden again,
                        // so the four-letter label sits only on key 7.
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

                        // Right is tested before left and up. Example: press at x=100, y=200 and
                        // release at x=250, y=50. 200 < 250, so S is typed even though the finger
                        // also rose by 150.
                        if ( firstTouchX + 100 < currentX ){
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The move highlight checks right, then left, then up, in the same order
                        // as the release. Key 8, the extra button or key 4 lights for S, Q or R
                        // respectively.
                        if ( firstTouchX + 100 < currentX_moving){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX - 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel restores all four faces and still types P, Q, R or S by the same
                    // four-way test as release.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        if ( firstTouchX + 100 < currentX ){
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX - 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }


        });
        // Key 8 types T at the centre, U on a swipe more than 100 pixels left (shown on key 7),
        // and V on a swipe more than 100 pixels upwards (shown on key 5).
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_8.setText("T");
                        // Keys 7 and 5 are borrowed for U and V, so only keys 1, 2, 3, 4, 6 and 9
                        // are dimmed.
                        button_7.setText("U");
                        button_5.setText("V");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Key 7 must get back its four-letter label PQRS and key 5 gets back JKL,
                        // since this press replaced both.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at x=160, y=160 and release at x=100, y=30. Left fails
                        // because 60 > 100 is false; up holds because 60 > 30, so V is typed.
                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Moving left lights key 7 for U and moving up lights key 5 for V,
                        // matching the release choice.
                        if ( firstTouchX- 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel restores keys 8, 7 and 5 and types T, U or V from the cancel
                    // position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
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

                        if ( firstTouchX- 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }


        });
        // Key 9 carries four letters: W at the centre, X on a swipe left, Y on a swipe up and Z on
        // a swipe right, each past 100 pixels. The right test is checked first, as on key 7.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    // タッチ開始時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_touch_st = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_touch_st);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_9.setText("W");
                        // X goes to key 8, Y to key 6 and Z to button_9_1. No visibility change is
                        // made here, so Z shows only if button_9_1 is already visible.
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
                    //タッチ終了時
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Keys 8 and 6 get back TUV and MNO.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // At rest button_9_1 is labelled DELETE, which matches its own listener
                        // below sending a delete key event when tapped.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: press at x=50, release at x=200. 150 < 200, so Z is typed. A
                        // release at x=140 is not right because 150 < 140 is false, and that same
                        // release is not left either.
                        if ( firstTouchX + 100 < currentX ){
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX - 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    //タッチ移動時
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The move highlight checks right, then left, then up. button_9_1 lights
                        // for Z, key 8 for X and key 6 for Y.
                        if ( firstTouchX + 100 < currentX_moving){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchX - 100 > currentX_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY - 100 > currentY_moving ){
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            //実際に入力された時と同じ色を利用する
                            Log.d("test","中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //みえなくなっていたボタンを復活させ、ボタンに文字を再設定する
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // On cancel, button_9_1 is labelled "DELETE" and kept visible, as on a
                        // release of this key. A letter is still entered below, as on release.
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if ( firstTouchX + 100 < currentX ){
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX ){
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY ){
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }


        });

        // button_9_1 is a separate delete key. A lift on it sends one DEL to the Activity, which
        // clears the focused cell's single letter.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Nothing is sent on ACTION_DOWN, so a press that slides off and is cancelled
                // deletes nothing.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // Only a DEL is sent and no letter follows it, unlike the letter keys.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }

                // Returning false, unlike keys 2 to 9, lets the button's own touch handling run
                // too, so press states and any click listener still apply.
                return false;
            }

        });

        return view;


        }



    /**
     * The back sound is loaded on every resume, so soundId_back is set before any back click can
     * occur.
     */
    @Override
    public void onResume() {
        //効果音設定
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        // super.onResume comes after loading; the sound id is already stored by the time the
        // fragment becomes interactive.
        super.onResume();
    }




    /**
     * Saves two things each time the fragment leaves the foreground: the cell contents for this
     * lesson, and the progress figure shared with other lessons.
     */
    @Override
    public void onPause() {
        // The cells are read after super.onPause. The views still exist at this point, so
        // list_all_editText still holds the grid built in onCreateView.
        super.onPause();

        //この画面遷移に入った時は処理を一旦中止し、一時保存に必要なデータの作成
        StringBuffer sb = new StringBuffer();
        // Builds the save string in cell order. Example: cell 1 holds A and all other cells are
        // empty, giving A followed by thirty-nine 0 characters, forty in all.
        for(int i=0;i<list_all_editText.size();i++){
            //ユーザーが回答を何も入れていない場合、ただのnullでは保存出来ないので、0とあらわす
            if(list_all_editText.get(i).getText().toString().length()==0){
                // An empty cell is written as 0, the marker the restore loop in onCreateView
                // treats as empty.
                sb.append("0");
            }else{
                // The cell text is appended as it stands. The restore loop reads one character per
                // cell, so each saved cell is expected to hold one letter.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // The string is kept in a field only on its way to the file; nothing else in this class
        // reads all_enteredText_now.
        all_enteredText_now = sb.toString();

        //この変数をファイルに保存します
        try {
            // Opening with MODE_PRIVATE replaces the previous file contents, so each pause stores
            // only the current grid. The file name matches the one onCreate reads.
            BufferedWriter writer
                    = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_18_entered_answer.dat", Context.MODE_PRIVATE)));

            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The progress text is whatever the answer-checking helpers last wrote into
        // percentage_textView.
        final String percentage_text = percentage_textView.getText().toString();


        //進捗率をこのレッスンの進捗率記録として、共通プリファレンスファイルに書き込む
        if(percentage_text.equals("CLEARED")){
            // Preferences go to the file ALL_LESSON_COMPLETE_PERCENT, which collects results for
            // every lesson, one key per lesson number.
            String preName = "ALL_LESSON_COMPLETE_PERCENT";//保存ファイル名
            SharedPreferences pre = getActivity().getSharedPreferences(preName, getActivity().MODE_PRIVATE);
            SharedPreferences.Editor e = pre.edit();
            // A completed grid is stored as the string 100 under the key 18, the same form as a
            // partial percentage.
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();
        }else{
            //%の前の数字を進捗率として取り出す
            int index = percentage_text.indexOf("%");
            // The text before the first percent sign becomes the stored value. Example: 45% gives
            // index 2 and stores 45.
            String percentage_number =percentage_text.substring(0, index);

            String preName = "ALL_LESSON_COMPLETE_PERCENT";//保存ファイル名
            SharedPreferences pre = getActivity().getSharedPreferences(preName, getActivity().MODE_PRIVATE);
            SharedPreferences.Editor e = pre.edit();
            // The value is stored as a string, not a number, and commit writes it synchronously
            // before onPause returns.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }
    }
}

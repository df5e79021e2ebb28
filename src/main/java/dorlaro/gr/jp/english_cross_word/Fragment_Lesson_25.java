/*
 * Runs lesson 25 of a letter puzzle: 40 one-letter fields, an on-screen flick keyboard, a hint
 * line and a progress view, and it keeps the player's letters between visits. onCreate reads the
 * letters saved for this lesson from a private file. onCreateView connects every field to helper
 * objects for answer checking, hints, clicks and focus moves, then puts the saved letters back.
 * onPause writes the fields out again and stores the progress text in shared preferences. The keys
 * type into the grid by sending the activity a delete key event and then a shifted letter key
 * event; the letter depends on how far the finger slid.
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
 * A plain platform Fragment. onCreateView looks up every view reference it needs. The anonymous
 * listeners made there read and write the fields declared below, so those fields are the state
 * that links the lifecycle callbacks to the touch handlers.
 */
public class Fragment_Lesson_25 extends Fragment {
    /**
     * Root of the inflated layout. It is set in onCreateView, every findViewById lookup runs on
     * it, and it is passed to every Check_Answer watcher.
     */
    private View view;
    /**
     * Used in two places: the save file name, which becomes lesson_25_entered_answer.dat, and the
     * preference key under which onPause stores the progress text. Changing the number moves both
     * records, so letters saved under the old number would no longer be found.
     */
    private int lesson_num = 25;
    /**
     * all_enteredText_before holds what onCreate read from the save file: one character per field,
     * with 0 for an empty field, or an empty string when nothing was read. all_enteredText_now is
     * rebuilt from the fields in onPause just before it is written out.
     */
    private String all_enteredText_before, all_enteredText_now;
    /**
     * Looked up in onCreateView and passed to Checkanswer_afterLoad and to every Check_Answer
     * watcher. onPause reads its text and expects either CLEARED or text that contains a percent
     * sign.
     */
    private TextView percentage_textView;
    /**
     * All 40 fields in index order, so position i holds editText(i+1). all_answer, the save string
     * and the restore loop all follow this order, so adding or moving a field means changing all
     * of them together.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * The host activity, captured in onCreateView. onPause uses it to open the save file; the key
     * listeners and onCreate call getActivity() directly.
     */
    private Activity activity;
    private GridLayout mainGridLayout;
    /**
     * Touch positions shared by all the flick-key listeners. Each ACTION_DOWN writes
     * firstTouchX/Y, each release or cancel writes currentX/Y, and each ACTION_MOVE writes the
     * _moving pair. The values come from MotionEvent.getX/getY, so they are in the touched key's
     * own coordinates. Every key writes the same fields, so a release is measured against the last
     * press recorded on any key.
     */
    private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving;
    /**
     * Sound id returned by Music_Assets.loadSound in onResume and played by the back button. As an
     * int field it holds 0 until onResume first runs.
     */
    private int soundId_back;

    /**
     * The framework re-creates fragments through a public constructor that takes no arguments, so
     * this one must stay public and without parameters. newInstance builds on it.
     */
    public Fragment_Lesson_25() {
        // Required empty public constructor
    }

    /**
     * Factory that creates the fragment through the empty constructor and attaches an empty
     * argument Bundle.
     */
    public static Fragment_Lesson_25 newInstance() {
        Fragment_Lesson_25 fragment = new Fragment_Lesson_25();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the letters saved for this lesson before any view exists, so that onCreateView can put
     * them back once its listeners are registered. On a first visit the file does not exist: the
     * FileNotFoundException is printed, fileContent stays empty, and all_enteredText_before ends
     * up as an empty string rather than null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        // Stays empty if the file cannot be opened or read. The length check below treats that as
        // the first-visit case.
        StringBuffer fileContent = new StringBuffer();

        try {
            // openFileInput opens lesson_25_entered_answer.dat from the app's private files, the
            // same name onPause writes with openFileOutput. Both places build the name from
            // lesson_num, so they always agree.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            getActivity().openFileInput(
                                    "lesson_" + lesson_num + "_entered_answer.dat")
                    )
            );
            // Lines are appended with no separator. A file written as one line by onPause comes
            // back unchanged, and a file with several lines would be joined into one string.
            while (reader.ready()) {
                fileContent.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-empty result means an earlier onPause saved this lesson. The log tags 2nd and 1st
        // only record which case ran. In both cases all_enteredText_before is non-null afterwards,
        // which the restore loop in onCreateView needs when it calls length().
        if (fileContent.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = fileContent.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the screen in a fixed order. It finds the 40 fields and switches them to plain key
     * input, sets up the back button, lists the fields with their answers, and runs the after-load
     * check. It then attaches hint listeners field by field, adds the Check_Answer and
     * Next_focus_item watchers, restores the saved letters, and finally wires the flick keys. The
     * restore comes after the watchers are attached, so each restored letter passes through every
     * watcher on its field, because setText reports text changes to registered watchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself. Passing the container still lets the root of the layout take its layout
        // parameters from it.
        view = inflater.inflate(R.layout.fragment_lesson_25, container, false);

        // Each id must exist in fragment_lesson_25. A missing id gives null here, and the first
        // call on that field, setInputType below, throws a NullPointerException.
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


        // TYPE_NULL tells an input method to work in plain key-event mode for these fields, and
        // the on-screen keys below also send key events. Every letter therefore reaches a field as
        // a key press, and the field's key listener turns it into text.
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


        // Passed to every customFocusChangeListener and customClickListener below together with a
        // hint string, so all of them share this one view.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);

        // Kept in a field rather than a local variable, because onPause reads it after
        // onCreateView has returned.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button) view.findViewById(R.id.back_button);

        // Plays the back sound and then swaps in the lesson list. soundId_back is read when the
        // tap happens, so it holds whatever id the most recent onResume loaded.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_back);
                // A new selection-list fragment replaces whatever is in the fragment_content
                // container. Leaving the container takes this fragment through onPause, which
                // saves the grid and the progress. No addToBackStack call is made, so the system
                // back key does not bring this lesson back after the swap.
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, fragment);
                fragmentTransaction.commit();
            }
        });


        // Captured here rather than in onCreate. From this point on, onPause can use activity to
        // open the save file.
        activity = getActivity();

        // Filled from editText1 to editText40 so that index i matches all_answer[i] and character
        // i of the save string. Everything that walks this list, here and in onPause, depends on
        // that order.
        list_all_editText = new ArrayList<EditText>();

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


        // This is 40. It sizes all_answer, so the answer array has exactly one slot for each
        // listed field.
        final int field_amount = list_all_editText.size();

        final String all_answer[] = new String[field_amount];

        // One letter per field, in the same order as list_all_editText: all_answer[0] goes with
        // editText1 and all_answer[39] with editText40. Every letter is upper case, which is the
        // case the flick keys produce because they send META_SHIFT_ON. The same array object is
        // passed to Checkanswer_afterLoad and to every Check_Answer watcher.
        all_answer[0] = "L";
        all_answer[1] = "H";
        all_answer[2] = "O";
        all_answer[3] = "T";
        all_answer[4] = "I";
        all_answer[5] = "I";
        all_answer[6] = "I";
        all_answer[7] = "F";
        all_answer[8] = "I";
        all_answer[9] = "N";
        all_answer[10] = "E";
        all_answer[11] = "L";
        all_answer[12] = "E";
        all_answer[13] = "T";
        all_answer[14] = "T";
        all_answer[15] = "J";
        all_answer[16] = "A";
        all_answer[17] = "I";
        all_answer[18] = "L";
        all_answer[19] = "B";
        all_answer[20] = "U";
        all_answer[21] = "S";
        all_answer[22] = "H";
        all_answer[23] = "M";
        all_answer[24] = "R";
        all_answer[25] = "E";
        all_answer[26] = "A";
        all_answer[27] = "L";
        all_answer[28] = "A";
        all_answer[29] = "A";
        all_answer[30] = "G";
        all_answer[31] = "E";
        all_answer[32] = "O";
        all_answer[33] = "U";
        all_answer[34] = "T";
        all_answer[35] = "Y";
        all_answer[36] = "N";
        all_answer[37] = "O";
        all_answer[38] = "W";
        all_answer[39] = "E";


        // Receives the same field list, answer array, percentage view and activity as the
        // per-field watchers, so both work on one shared set of objects.
        Checkanswer_afterLoad check_afterLoad
                = new Checkanswer_afterLoad(
                list_all_editText,
                all_answer,
                percentage_textView,
                activity);

        // Called once, before any field listener is attached and before the saved letters are
        // restored at the end of this method. It therefore sees the fields as the layout inflated
        // them.
        check_afterLoad.check();


        // Sixteen hint strings for this lesson, loaded once and then shared. Several fields pass
        // the same string to their listeners; for example, hintmessage1 goes with editText1, 5, 8
        // and 15.
        String hintmessage1 = getResources().getString(R.string.hint_25_1);
        String hintmessage2 = getResources().getString(R.string.hint_25_2);
        String hintmessage3 = getResources().getString(R.string.hint_25_3);
        String hintmessage4 = getResources().getString(R.string.hint_25_4);
        String hintmessage5 = getResources().getString(R.string.hint_25_5);
        String hintmessage6 = getResources().getString(R.string.hint_25_6);
        String hintmessage7 = getResources().getString(R.string.hint_25_7);
        String hintmessage8 = getResources().getString(R.string.hint_25_8);
        String hintmessage9 = getResources().getString(R.string.hint_25_9);
        String hintmessage10 = getResources().getString(R.string.hint_25_10);
        String hintmessage11 = getResources().getString(R.string.hint_25_11);
        String hintmessage12 = getResources().getString(R.string.hint_25_12);
        String hintmessage13 = getResources().getString(R.string.hint_25_13);
        String hintmessage14 = getResources().getString(R.string.hint_25_14);
        String hintmessage15 = getResources().getString(R.string.hint_25_15);
        String hintmessage16 = getResources().getString(R.string.hint_25_16);


        //1
        List<EditText> list_first1 = new ArrayList<EditText>();
        // The group 1, 5, 8, 15, paired with hintmessage1. all_answer holds L, I, F, E at indices
        // 0, 4, 7 and 14. The same four fields appear again in the lists for 5, 8 and 15, each
        // time rotated so that the list starts with the field that owns the listener.
        list_first1.add(editText1);
        list_first1.add(editText5);
        list_first1.add(editText8);
        list_first1.add(editText15);

        // This constructor takes one field list and one hint, and is used for fields that belong
        // to a single group. The trailing {} creates an anonymous subclass with no added members,
        // so it behaves exactly like customFocusChangeListener. A view keeps only one focus-change
        // listener, so registering a second one on the same field would replace this one.
        editText1.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first1,
                        list_all_editText,
                        hint_textView,
                        hintmessage1,
                        activity) {
                }
        );


        //2
        List<EditText> list_first2 = new ArrayList<EditText>();
        // editText2 starts two groups: 2, 7, 12, 19 with hintmessage2 (all_answer gives H, I, L,
        // L) and 2, 3, 4 with hintmessage3 (H, O, T). In both the focus listener and the click
        // listener below, the first list always goes with the first hint.
        list_first2.add(editText2);
        list_first2.add(editText7);
        list_first2.add(editText12);
        list_first2.add(editText19);

        List<EditText> list_second2 = new ArrayList<EditText>();
        list_second2.add(editText2);
        list_second2.add(editText3);
        list_second2.add(editText4);

        // Fields that belong to two groups use the constructor with two lists and two hints. The
        // order is: first list, second list, all fields, hint view, first hint, second hint,
        // activity. Swapping the two hint arguments would attach each hint to the other group's
        // fields.
        editText2.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first2,
                        list_second2,
                        list_all_editText,
                        hint_textView,
                        hintmessage2,
                        hintmessage3,
                        activity) {
                }
        );

        // Only fields in two groups also get a customClickListener, built from the same two lists
        // and hints in the same order. Fields in a single group register no click listener.
        editText2.setOnClickListener(
                new customClickListener(
                        list_first2,
                        list_second2,
                        hint_textView,
                        hintmessage2,
                        hintmessage3,
                        activity) {
                }
        );


        //3
        List<EditText> list_first3 = new ArrayList<EditText>();
        // The 2, 3, 4 group rotated to start at editText3. It uses hintmessage3, the same hint
        // editText2 uses for its second list.
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText2);

        editText3.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first3,
                        list_all_editText,
                        hint_textView,
                        hintmessage3,
                        activity) {
                }
        );


        //4
        List<EditText> list_first4 = new ArrayList<EditText>();
        // The same 2, 3, 4 group starting at editText4. editText4 ends the group, so no
        // Next_focus_item watcher is added for it later.
        list_first4.add(editText4);
        list_first4.add(editText2);
        list_first4.add(editText3);

        editText4.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first4,
                        list_all_editText,
                        hint_textView,
                        hintmessage3,
                        activity) {
                }
        );

        //7
        List<EditText> list_first7 = new ArrayList<EditText>();
        // The 2, 7, 12, 19 group starting at editText7. It shares hintmessage2 with fields 2, 12
        // and 19, so focusing any of the four gives the listener the same text.
        list_first7.add(editText7);
        list_first7.add(editText12);
        list_first7.add(editText19);
        list_first7.add(editText2);

        editText7.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first7,
                        list_all_editText,
                        hint_textView,
                        hintmessage2,
                        activity) {
                }
        );


        //14
        List<EditText> list_first14 = new ArrayList<EditText>();
        // Group 12, 13, 14 with hintmessage7, listed from editText14 and wrapping back to 12 and
        // 13. all_answer gives L, E, T at indices 11 to 13.
        list_first14.add(editText14);
        list_first14.add(editText12);
        list_first14.add(editText13);

        editText14.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first14,
                        list_all_editText,
                        hint_textView,
                        hintmessage7,
                        activity) {
                }
        );


        //18
        List<EditText> list_first18 = new ArrayList<EditText>();
        // Group 16, 17, 18, 19 with hintmessage8, listed from editText18 and wrapping: 18, 19,
        // then 16, 17. all_answer gives J, A, I, L at indices 15 to 18.
        list_first18.add(editText18);
        list_first18.add(editText19);
        list_first18.add(editText16);
        list_first18.add(editText17);

        editText18.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first18,
                        list_all_editText,
                        hint_textView,
                        hintmessage8,
                        activity) {
                }
        );


        //19
        List<EditText> list_first19 = new ArrayList<EditText>();
        // editText19 ends two groups, 2-7-12-19 and 16-17-18-19, so it gets two lists here. The
        // letters agree where the groups cross: all_answer[18] is L in both.
        list_first19.add(editText19);
        list_first19.add(editText2);
        list_first19.add(editText7);
        list_first19.add(editText12);

        List<EditText> list_second19 = new ArrayList<EditText>();
        list_second19.add(editText19);
        list_second19.add(editText16);
        list_second19.add(editText17);
        list_second19.add(editText18);

        editText19.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first19,
                        list_second19,
                        list_all_editText,
                        hint_textView,
                        hintmessage2,
                        hintmessage8,
                        activity) {
                }
        );

        editText19.setOnClickListener(
                new customClickListener(
                        list_first19,
                        list_second19,
                        hint_textView,
                        hintmessage2,
                        hintmessage8,
                        activity) {
                }
        );

        //20
        List<EditText> list_first20 = new ArrayList<EditText>();
        // Group 20, 21, 22 with hintmessage9. all_answer gives B, U, S at indices 19 to 21.
        list_first20.add(editText20);
        list_first20.add(editText21);
        list_first20.add(editText22);

        editText20.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first20,
                        list_all_editText,
                        hint_textView,
                        hintmessage9,
                        activity) {
                }
        );


        //21
        List<EditText> list_first21 = new ArrayList<EditText>();
        // editText21's first group has six fields: 6, 10, 16, 21, 25, 32, listed here from 21 and
        // wrapping round. all_answer gives I, N, J, U, R, E at indices 5, 9, 15, 20, 24 and 31.
        // The second group is 20, 21, 22, where index 20 gives the same U.
        list_first21.add(editText21);
        list_first21.add(editText25);
        list_first21.add(editText32);
        list_first21.add(editText6);
        list_first21.add(editText10);
        list_first21.add(editText16);

        List<EditText> list_second21 = new ArrayList<EditText>();
        list_second21.add(editText21);
        list_second21.add(editText22);
        list_second21.add(editText20);

        editText21.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first21,
                        list_second21,
                        list_all_editText,
                        hint_textView,
                        hintmessage4,
                        hintmessage9,
                        activity) {
                }
        );

        editText21.setOnClickListener(
                new customClickListener(
                        list_first21,
                        list_second21,
                        hint_textView,
                        hintmessage4,
                        hintmessage9,
                        activity) {
                }
        );

        //22
        List<EditText> list_first22 = new ArrayList<EditText>();
        // editText22 belongs to 11, 17, 22, 26 (hintmessage6; E, A, S, E) and to 20, 21, 22
        // (hintmessage9). Index 21 holds S, the letter both groups share.
        list_first22.add(editText22);
        list_first22.add(editText26);
        list_first22.add(editText11);
        list_first22.add(editText17);

        List<EditText> list_second22 = new ArrayList<EditText>();
        list_second22.add(editText22);
        list_second22.add(editText20);
        list_second22.add(editText21);

        editText22.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first22,
                        list_second22,
                        list_all_editText,
                        hint_textView,
                        hintmessage6,
                        hintmessage9,
                        activity) {
                }
        );

        editText22.setOnClickListener(
                new customClickListener(
                        list_first22,
                        list_second22,
                        hint_textView,
                        hintmessage6,
                        hintmessage9,
                        activity) {
                }
        );


        //5
        List<EditText> list_first5 = new ArrayList<EditText>();
        // The 1, 5, 8, 15 group listed from editText5, again with hintmessage1.
        list_first5.add(editText5);
        list_first5.add(editText8);
        list_first5.add(editText15);
        list_first5.add(editText1);

        editText5.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first5,
                        list_all_editText,
                        hint_textView,
                        hintmessage1,
                        activity) {
                }
        );


        //11
        List<EditText> list_first11 = new ArrayList<EditText>();
        // editText11 sits in 11, 17, 22, 26 (hintmessage6) and in 8, 9, 10, 11 (hintmessage5; F,
        // I, N, E). In the second list it comes first, followed by 8, 9, 10. Index 10 holds E for
        // both groups.
        list_first11.add(editText11);
        list_first11.add(editText17);
        list_first11.add(editText22);
        list_first11.add(editText26);

        List<EditText> list_second11 = new ArrayList<EditText>();
        list_second11.add(editText11);
        list_second11.add(editText8);
        list_second11.add(editText9);
        list_second11.add(editText10);

        editText11.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first11,
                        list_second11,
                        list_all_editText,
                        hint_textView,
                        hintmessage6,
                        hintmessage5,
                        activity) {
                }
        );

        editText11.setOnClickListener(
                new customClickListener(
                        list_first11,
                        list_second11,
                        hint_textView,
                        hintmessage6,
                        hintmessage5,
                        activity) {
                }
        );


        //6
        List<EditText> list_first6 = new ArrayList<EditText>();
        // The six-field group 6, 10, 16, 21, 25, 32 in its natural order, because editText6 is its
        // first field. editText6 belongs to no other group, so it gets one list and no click
        // listener.
        list_first6.add(editText6);
        list_first6.add(editText10);
        list_first6.add(editText16);
        list_first6.add(editText21);
        list_first6.add(editText25);
        list_first6.add(editText32);

        editText6.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first6,
                        list_all_editText,
                        hint_textView,
                        hintmessage4,
                        activity) {
                }
        );


        //12
        List<EditText> list_first12 = new ArrayList<EditText>();
        // editText12 is shared by 2, 7, 12, 19 (hintmessage2) and 12, 13, 14 (hintmessage7).
        // all_answer[11] is L for both.
        list_first12.add(editText12);
        list_first12.add(editText19);
        list_first12.add(editText2);
        list_first12.add(editText7);

        List<EditText> list_second12 = new ArrayList<EditText>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        list_second12.add(editText14);

        editText12.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first12,
                        list_second12,
                        list_all_editText,
                        hint_textView,
                        hintmessage2,
                        hintmessage7,
                        activity) {
                }
        );

        editText12.setOnClickListener(
                new customClickListener(
                        list_first12,
                        list_second12,
                        hint_textView,
                        hintmessage2,
                        hintmessage7,
                        activity) {
                }
        );


        //13
        List<EditText> list_first13 = new ArrayList<EditText>();
        // The 12, 13, 14 group listed from editText13, with hintmessage7.
        list_first13.add(editText13);
        list_first13.add(editText14);
        list_first13.add(editText12);

        editText13.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first13,
                        list_all_editText,
                        hint_textView,
                        hintmessage7,
                        activity) {
                }
        );


        //8
        List<EditText> list_first8 = new ArrayList<EditText>();
        // editText8 joins 1, 5, 8, 15 (hintmessage1) with 8, 9, 10, 11 (hintmessage5). Index 7
        // holds F in both groups.
        list_first8.add(editText8);
        list_first8.add(editText15);
        list_first8.add(editText1);
        list_first8.add(editText5);

        List<EditText> list_second8 = new ArrayList<EditText>();
        list_second8.add(editText8);
        list_second8.add(editText9);
        list_second8.add(editText10);
        list_second8.add(editText11);

        editText8.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first8,
                        list_second8,
                        list_all_editText,
                        hint_textView,
                        hintmessage1,
                        hintmessage5,
                        activity) {
                }
        );


        editText8.setOnClickListener(
                new customClickListener(
                        list_first8,
                        list_second8,
                        hint_textView,
                        hintmessage1,
                        hintmessage5,
                        activity) {
                }
        );


        //9
        List<EditText> list_first9 = new ArrayList<EditText>();
        // The 8, 9, 10, 11 group starting at editText9 and wrapping back to 8, with hintmessage5.
        list_first9.add(editText9);
        list_first9.add(editText10);
        list_first9.add(editText11);
        list_first9.add(editText8);

        editText9.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first9,
                        list_all_editText,
                        hint_textView,
                        hintmessage5,
                        activity) {
                }
        );


        //10
        List<EditText> list_first10 = new ArrayList<EditText>();
        // editText10 lies on the six-field group (hintmessage4) and on 8, 9, 10, 11
        // (hintmessage5). all_answer[9] is N for both.
        list_first10.add(editText10);
        list_first10.add(editText16);
        list_first10.add(editText21);
        list_first10.add(editText25);
        list_first10.add(editText32);
        list_first10.add(editText6);

        List<EditText> list_second10 = new ArrayList<EditText>();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText9);
        list_second10.add(editText8);

        editText10.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first10,
                        list_second10,
                        list_all_editText,
                        hint_textView,
                        hintmessage4,
                        hintmessage5,
                        activity) {
                }
        );

        editText10.setOnClickListener(
                new customClickListener(
                        list_first10,
                        list_second10,
                        hint_textView,
                        hintmessage4,
                        hintmessage5,
                        activity) {
                }
        );


        //15
        List<EditText> list_first15 = new ArrayList<EditText>();
        // The last field of 1, 5, 8, 15, listed first and then wrapping to 1, 5, 8. It ends its
        // only group and gets no Next_focus_item watcher below.
        list_first15.add(editText15);
        list_first15.add(editText1);
        list_first15.add(editText5);
        list_first15.add(editText8);

        editText15.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first15,
                        list_all_editText,
                        hint_textView,
                        hintmessage1,
                        activity) {
                }
        );

        //25
        List<EditText> list_first25 = new ArrayList<EditText>();
        // editText25 is shared by the six-field group (hintmessage4) and 25, 26, 27, 28
        // (hintmessage12; R, E, A, L). Index 24 holds R for both.
        list_first25.add(editText25);
        list_first25.add(editText32);
        list_first25.add(editText6);
        list_first25.add(editText10);
        list_first25.add(editText16);
        list_first25.add(editText21);

        List<EditText> list_second25 = new ArrayList<EditText>();
        list_second25.add(editText25);
        list_second25.add(editText26);
        list_second25.add(editText27);
        list_second25.add(editText28);

        editText25.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first25,
                        list_second25,
                        list_all_editText,
                        hint_textView,
                        hintmessage4,
                        hintmessage12,
                        activity) {
                }
        );

        editText25.setOnClickListener(
                new customClickListener(
                        list_first25,
                        list_second25,
                        hint_textView,
                        hintmessage4,
                        hintmessage12,
                        activity) {
                }
        );

        //26
        List<EditText> list_first26 = new ArrayList<EditText>();
        // editText26 is shared by 11, 17, 22, 26 (hintmessage6) and 25, 26, 27, 28
        // (hintmessage12). Both groups have E at index 25.
        list_first26.add(editText26);
        list_first26.add(editText11);
        list_first26.add(editText17);
        list_first26.add(editText22);

        List<EditText> list_second26 = new ArrayList<EditText>();
        list_second26.add(editText26);
        list_second26.add(editText27);
        list_second26.add(editText28);
        list_second26.add(editText25);

        editText26.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first26,
                        list_second26,
                        list_all_editText,
                        hint_textView,
                        hintmessage6,
                        hintmessage12,
                        activity) {
                }
        );

        editText26.setOnClickListener(
                new customClickListener(
                        list_first26,
                        list_second26,
                        hint_textView,
                        hintmessage6,
                        hintmessage12,
                        activity) {
                }
        );

        //16
        List<EditText> list_first16 = new ArrayList<EditText>();
        // editText16 lies on the six-field group and on 16, 17, 18, 19. Index 15 holds J under
        // both hintmessage4 and hintmessage8.
        list_first16.add(editText16);
        list_first16.add(editText21);
        list_first16.add(editText25);
        list_first16.add(editText32);
        list_first16.add(editText6);
        list_first16.add(editText10);

        List<EditText> list_second16 = new ArrayList<EditText>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText19);

        editText16.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first16,
                        list_second16,
                        list_all_editText,
                        hint_textView,
                        hintmessage4,
                        hintmessage8,
                        activity) {
                }
        );

        editText16.setOnClickListener(
                new customClickListener(
                        list_first16,
                        list_second16,
                        hint_textView,
                        hintmessage4,
                        hintmessage8,
                        activity) {
                }
        );

        //17
        List<EditText> list_first17 = new ArrayList<EditText>();
        // editText17 lies on 11, 17, 22, 26 and on 16, 17, 18, 19. Index 16 holds A for both.
        list_first17.add(editText17);
        list_first17.add(editText22);
        list_first17.add(editText26);
        list_first17.add(editText11);

        List<EditText> list_second17 = new ArrayList<EditText>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText16);

        editText17.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first17,
                        list_second17,
                        list_all_editText,
                        hint_textView,
                        hintmessage6,
                        hintmessage8,
                        activity) {
                }
        );

        editText17.setOnClickListener(
                new customClickListener(
                        list_first17,
                        list_second17,
                        hint_textView,
                        hintmessage6,
                        hintmessage8,
                        activity) {
                }
        );

        //23
        List<EditText> list_first23 = new ArrayList<EditText>();
        // Group 23, 29, 35, 40 with hintmessage10. all_answer gives H, A, T, E at indices 22, 28,
        // 34 and 39.
        list_first23.add(editText23);
        list_first23.add(editText29);
        list_first23.add(editText35);
        list_first23.add(editText40);

        editText23.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first23,
                        list_all_editText,
                        hint_textView,
                        hintmessage10,
                        activity) {
                }
        );

        //24
        List<EditText> list_first24 = new ArrayList<EditText>();
        // Group 24, 30, 36 with hintmessage11. all_answer gives M, A, Y at indices 23, 29 and 35.
        list_first24.add(editText24);
        list_first24.add(editText30);
        list_first24.add(editText36);

        editText24.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first24,
                        list_all_editText,
                        hint_textView,
                        hintmessage11,
                        activity) {
                }
        );




        //27
        List<EditText> list_first27 = new ArrayList<EditText>();
        // The 25, 26, 27, 28 group listed from editText27, with hintmessage12.
        list_first27.add(editText27);
        list_first27.add(editText28);
        list_first27.add(editText25);
        list_first27.add(editText26);

        editText27.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first27,
                        list_all_editText,
                        hint_textView,
                        hintmessage12,
                        activity) {
                }
        );

        //28
        List<EditText> list_first28 = new ArrayList<EditText>();
        // editText28 starts 28, 33, 39 (hintmessage13; L, O, W) and ends 25, 26, 27, 28
        // (hintmessage12). Index 27 holds L for both.
        list_first28.add(editText28);
        list_first28.add(editText33);
        list_first28.add(editText39);

        List<EditText> list_second28 = new ArrayList<EditText>();
        list_second28.add(editText28);
        list_second28.add(editText25);
        list_second28.add(editText26);
        list_second28.add(editText27);

        editText28.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first28,
                        list_second28,
                        list_all_editText,
                        hint_textView,
                        hintmessage13,
                        hintmessage12,
                        activity) {
                }
        );

        editText28.setOnClickListener(
                new customClickListener(
                        list_first28,
                        list_second28,
                        hint_textView,
                        hintmessage13,
                        hintmessage12,
                        activity) {
                }
        );

        //29
        List<EditText> list_first29 = new ArrayList<EditText>();
        // The 23, 29, 35, 40 group listed from editText29, with hintmessage10.
        list_first29.add(editText29);
        list_first29.add(editText35);
        list_first29.add(editText40);
        list_first29.add(editText23);

        editText29.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first29,
                        list_all_editText,
                        hint_textView,
                        hintmessage10,
                        activity) {
                }
        );

        //30
        List<EditText> list_first30 = new ArrayList<EditText>();
        // editText30 is in 24, 30, 36 (hintmessage11) and starts 30, 31, 32 (hintmessage14; A, G,
        // E). Index 29 holds A for both.
        list_first30.add(editText30);
        list_first30.add(editText36);
        list_first30.add(editText24);

        List<EditText> list_second30 = new ArrayList<EditText>();
        list_second30.add(editText30);
        list_second30.add(editText31);
        list_second30.add(editText32);

        editText30.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first30,
                        list_second30,
                        list_all_editText,
                        hint_textView,
                        hintmessage11,
                        hintmessage14,
                        activity) {
                }
        );

        editText30.setOnClickListener(
                new customClickListener(
                        list_first30,
                        list_second30,
                        hint_textView,
                        hintmessage11,
                        hintmessage14,
                        activity) {
                }
        );


        //31
        List<EditText> list_first31 = new ArrayList<EditText>();
        // The 30, 31, 32 group listed from editText31, with hintmessage14.
        list_first31.add(editText31);
        list_first31.add(editText32);
        list_first31.add(editText30);

        editText31.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first31,
                        list_all_editText,
                        hint_textView,
                        hintmessage14,
                        activity) {
                }
        );


        //32
        List<EditText> list_first32 = new ArrayList<EditText>();
        // editText32 ends both the six-field group and 30, 31, 32. Index 31 holds E for both, and
        // no Next_focus_item watcher is added for this field.
        list_first32.add(editText32);
        list_first32.add(editText6);
        list_first32.add(editText10);
        list_first32.add(editText16);
        list_first32.add(editText21);
        list_first32.add(editText25);

        List<EditText> list_second32 = new ArrayList<EditText>();
        list_second32.add(editText32);
        list_second32.add(editText30);
        list_second32.add(editText31);

        editText32.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first32,
                        list_second32,
                        list_all_editText,
                        hint_textView,
                        hintmessage4,
                        hintmessage14,
                        activity) {
                }
        );

        editText32.setOnClickListener(
                new customClickListener(
                        list_first32,
                        list_second32,
                        hint_textView,
                        hintmessage4,
                        hintmessage14,
                        activity) {
                }
        );

        //33
        List<EditText> list_first33 = new ArrayList<EditText>();
        // editText33 is in 28, 33, 39 (hintmessage13) and starts 33, 34, 35 (hintmessage15; O, U,
        // T). Index 32 holds O for both.
        list_first33.add(editText33);
        list_first33.add(editText39);
        list_first33.add(editText28);

        List<EditText> list_second33 = new ArrayList<EditText>();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);

        editText33.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first33,
                        list_second33,
                        list_all_editText,
                        hint_textView,
                        hintmessage13,
                        hintmessage15,
                        activity) {
                }
        );

        editText33.setOnClickListener(
                new customClickListener(
                        list_first33,
                        list_second33,
                        hint_textView,
                        hintmessage13,
                        hintmessage15,
                        activity) {
                }
        );


        //34
        List<EditText> list_first34 = new ArrayList<EditText>();
        // The 33, 34, 35 group listed from editText34, with hintmessage15.
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText33);

        editText34.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first34,
                        list_all_editText,
                        hint_textView,
                        hintmessage15,
                        activity) {
                }
        );

        //35
        List<EditText> list_first35 = new ArrayList<EditText>();
        // editText35 sits on 23, 29, 35, 40 (hintmessage10) and ends 33, 34, 35 (hintmessage15).
        // Index 34 holds T in both.
        list_first35.add(editText35);
        list_first35.add(editText40);
        list_first35.add(editText23);
        list_first35.add(editText29);

        List<EditText> list_second35 = new ArrayList<EditText>();
        list_second35.add(editText35);
        list_second35.add(editText33);
        list_second35.add(editText34);

        editText35.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first35,
                        list_second35,
                        list_all_editText,
                        hint_textView,
                        hintmessage10,
                        hintmessage15,
                        activity) {
                }
        );

        editText35.setOnClickListener(
                new customClickListener(
                        list_first35,
                        list_second35,
                        hint_textView,
                        hintmessage10,
                        hintmessage15,
                        activity) {
                }
        );


        //36
        List<EditText> list_first36 = new ArrayList<EditText>();
        // The 24, 30, 36 group listed from editText36, with hintmessage11. editText36 is the
        // group's last field and gets no Next_focus_item watcher.
        list_first36.add(editText36);
        list_first36.add(editText24);
        list_first36.add(editText30);

        editText36.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first36,
                        list_all_editText,
                        hint_textView,
                        hintmessage11,
                        activity) {
                }
        );

        //37
        List<EditText> list_first37 = new ArrayList<EditText>();
        // Group 37, 38, 39 with hintmessage16. all_answer gives N, O, W at indices 36 to 38.
        list_first37.add(editText37);
        list_first37.add(editText38);
        list_first37.add(editText39);

        editText37.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first37,
                        list_all_editText,
                        hint_textView,
                        hintmessage16,
                        activity) {
                }
        );

        //38
        List<EditText> list_first38 = new ArrayList<EditText>();
        // The 37, 38, 39 group listed from editText38.
        list_first38.add(editText38);
        list_first38.add(editText39);
        list_first38.add(editText37);

        editText38.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first38,
                        list_all_editText,
                        hint_textView,
                        hintmessage16,
                        activity) {
                }
        );

        //39
        List<EditText> list_first39 = new ArrayList<EditText>();
        // editText39 ends both 28, 33, 39 and 37, 38, 39. Index 38 holds W in both.
        list_first39.add(editText39);
        list_first39.add(editText28);
        list_first39.add(editText33);

        List<EditText> list_second39 = new ArrayList<EditText>();
        list_second39.add(editText39);
        list_second39.add(editText37);
        list_second39.add(editText38);

        editText39.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first39,
                        list_second39,
                        list_all_editText,
                        hint_textView,
                        hintmessage13,
                        hintmessage16,
                        activity) {
                }
        );

        editText39.setOnClickListener(
                new customClickListener(
                        list_first39,
                        list_second39,
                        hint_textView,
                        hintmessage13,
                        hintmessage16,
                        activity) {
                }
        );

        //40
        List<EditText> list_first40 = new ArrayList<EditText>();
        // The last field of 23, 29, 35, 40, listed first. It is in a single group, so it gets only
        // a focus listener.
        list_first40.add(editText40);
        list_first40.add(editText23);
        list_first40.add(editText29);
        list_first40.add(editText35);

        editText40.setOnFocusChangeListener(
                new customFocusChangeListener(
                        list_first40,
                        list_all_editText,
                        hint_textView,
                        hintmessage10,
                        activity) {
                }
        );


        // Each of the 40 fields gets its own Check_Answer instance, built from the same list,
        // answer array, percentage view, activity and root view. A change in any one field is
        // therefore handled with the whole grid in reach. As with the other helpers, the {}
        // creates an anonymous subclass that adds nothing.
        editText1.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText2.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText3.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText4.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText5.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText6.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText7.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText8.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText9.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText10.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText11.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText12.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText13.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText14.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText15.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText16.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText17.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText18.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText19.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText20.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText21.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText22.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText23.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText24.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText25.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText26.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText27.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText28.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );
        editText29.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText30.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText31.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText32.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText33.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );


        editText34.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );


        editText35.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText36.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText37.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText38.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        editText39.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );

        // The last of the 40 Check_Answer registrations. A field left out of this run would stay
        // in list_all_editText but would have no Check_Answer watcher of its own.
        editText40.addTextChangedListener(
                new Check_Answer(
                        list_all_editText,
                        all_answer,
                        percentage_textView,
                        activity,
                        view) {
                }
        );


        // These watchers are added after the Check_Answer ones, so on each field Check_Answer was
        // registered first. Each target is the field that follows in one of the field's groups. A
        // group the field ends gives no target: editText26 ends 11, 17, 22, 26, so its only target
        // is 27, from 25, 26, 27, 28.
        editText1.addTextChangedListener(
                new Next_focus_item(
                        editText1,
                        editText5,
                        activity) {
                }
        );

        // A field in two groups passes two targets, and the first comes from its first list. For
        // editText2 these are 7, next in 2, 7, 12, 19, and 3, next in 2, 3, 4. This matches the
        // list order its hint listeners received.
        editText2.addTextChangedListener(
                new Next_focus_item(
                        editText2,
                        editText7,
                        editText3,
                        activity) {
                }
        );

        editText3.addTextChangedListener(
                new Next_focus_item(
                        editText3,
                        editText4,
                        activity) {
                }
        );

        editText5.addTextChangedListener(
                new Next_focus_item(
                        editText5,
                        editText8,
                        activity) {
                }
        );

        editText6.addTextChangedListener(
                new Next_focus_item(
                        editText6,
                        editText10,
                        activity) {
                }
        );

        // editText8 passes 15 and 9, the fields after it in 1, 5, 8, 15 and in 8, 9, 10, 11.
        editText8.addTextChangedListener(
                new Next_focus_item(
                        editText8,
                        editText15,
                        editText9,
                        activity) {
                }
        );

        // editText11 ends 8, 9, 10, 11, so its only target is 17, from 11, 17, 22, 26.
        editText11.addTextChangedListener(
                new Next_focus_item(
                        editText11,
                        editText17,
                        activity) {
                }
        );

        editText12.addTextChangedListener(
                new Next_focus_item(
                        editText12,
                        editText19,
                        editText13,
                        activity) {
                }
        );

        editText13.addTextChangedListener(
                new Next_focus_item(
                        editText13,
                        editText14,
                        activity) {
                }
        );

        editText7.addTextChangedListener(
                new Next_focus_item(
                        editText7,
                        editText12,
                        activity) {
                }
        );

        // editText10 passes 16 and 11, the fields after it in the six-field group and in 8, 9, 10,
        // 11.
        editText10.addTextChangedListener(
                new Next_focus_item(
                        editText10,
                        editText16,
                        editText11,
                        activity) {
                }
        );

        editText20.addTextChangedListener(
                new Next_focus_item(
                        editText20,
                        editText21,
                        activity) {
                }
        );

        editText9.addTextChangedListener(
                new Next_focus_item(
                        editText9,
                        editText10,
                        activity) {
                }
        );

        editText16.addTextChangedListener(
                new Next_focus_item(
                        editText16,
                        editText21,
                        editText17,
                        activity) {
                }
        );

        editText17.addTextChangedListener(
                new Next_focus_item(
                        editText17,
                        editText22,
                        editText18,
                        activity) {
                }
        );

        editText18.addTextChangedListener(
                new Next_focus_item(
                        editText18,
                        editText19,
                        activity) {
                }
        );

        // editText21 passes 25 and 22, which follow it in the six-field group and in 20, 21, 22.
        editText21.addTextChangedListener(
                new Next_focus_item(
                        editText21,
                        editText25,
                        editText22,
                        activity) {
                }
        );

        // editText22 ends 20, 21, 22, so it has a single target: 26, from 11, 17, 22, 26.
        editText22.addTextChangedListener(
                new Next_focus_item(
                        editText22,
                        editText26,
                        activity) {
                }
        );

        editText23.addTextChangedListener(
                new Next_focus_item(
                        editText23,
                        editText29,
                        activity) {
                }
        );

        editText24.addTextChangedListener(
                new Next_focus_item(
                        editText24,
                        editText30,
                        activity) {
                }
        );

        editText25.addTextChangedListener(
                new Next_focus_item(
                        editText25,
                        editText32,
                        editText26,
                        activity) {
                }
        );

        editText26.addTextChangedListener(
                new Next_focus_item(
                        editText26,
                        editText27,
                        activity) {
                }
        );

        editText27.addTextChangedListener(
                new Next_focus_item(
                        editText27,
                        editText28,
                        activity) {
                }
        );

        editText28.addTextChangedListener(
                new Next_focus_item(
                        editText28,
                        editText33,
                        activity) {
                }
        );

        editText29.addTextChangedListener(
                new Next_focus_item(
                        editText29,
                        editText35,
                        activity) {
                }
        );

        // editText30 passes 36 and 31, the fields after it in 24, 30, 36 and in 30, 31, 32.
        editText30.addTextChangedListener(
                new Next_focus_item(
                        editText30,
                        editText36,
                        editText31,
                        activity) {
                }
        );

        editText31.addTextChangedListener(
                new Next_focus_item(
                        editText31,
                        editText32,
                        activity) {
                }
        );

        editText33.addTextChangedListener(
                new Next_focus_item(
                        editText33,
                        editText39,
                        editText34,
                        activity) {
                }
        );

        editText34.addTextChangedListener(
                new Next_focus_item(
                        editText34,
                        editText35,
                        activity) {
                }
        );

        editText35.addTextChangedListener(
                new Next_focus_item(
                        editText35,
                        editText40,
                        activity) {
                }
        );

        editText37.addTextChangedListener(
                new Next_focus_item(
                        editText37,
                        editText38,
                        activity) {
                }
        );

        // The last pairing. Fields 4, 14, 15, 19, 32, 36, 39 and 40 end every group they belong
        // to, so they get no Next_focus_item watcher.
        editText38.addTextChangedListener(
                new Next_focus_item(
                        editText38,
                        editText39,
                        activity) {
                }
        );



        // Runs only when onCreate found saved letters. Character i of the save string goes to
        // field i: 0 means empty, and any other character becomes that field's text. For a save
        // string starting L0O, the first field shows L, the second stays empty and the third shows
        // O. Every watcher is already attached, so each setText here also reaches Check_Answer and
        // Next_focus_item.
        if (all_enteredText_before.length() != 0) {
            // Reads one character for each of the 40 fields, so it relies on the save string
            // holding at least 40 characters. onPause writes exactly that when every field holds
            // at most one letter.
            for (int i = 0; i < list_all_editText.size(); i++) {
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    // On both branches the background and focus are reset after setText, so once
                    // restoring is done every field is white and unfocused.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        // button1 to button9 are the main keys. The _1 buttons are extra cells that only some keys
        // label and show during a press. button_1 has no touch listener; it only shows letters
        // while the ABC or GHI key is held. ACTION_DOWN relabels the neighbouring keys with the
        // pressed key's letters, and ACTION_UP and ACTION_CANCEL put the resting labels back.
        Button button_1 = (Button) view.findViewById(R.id.button1);
        Button button_2 = (Button) view.findViewById(R.id.button2);
        Button button_3 = (Button) view.findViewById(R.id.button3);
        Button button_4 = (Button) view.findViewById(R.id.button4);
        Button button_5 = (Button) view.findViewById(R.id.button5);
        Button button_6 = (Button) view.findViewById(R.id.button6);
        Button button_7 = (Button) view.findViewById(R.id.button7);
        Button button_8 = (Button) view.findViewById(R.id.button8);
        Button button_9 = (Button) view.findViewById(R.id.button9);
        Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // This is a flick key. Pressing shows the centre letter on this key and the other letters
        // on neighbouring keys, and dims the keys not in use. Releasing picks a letter from how
        // far the finger moved from where it went down. Only a move of more than 100 pixels in the
        // key's own coordinates counts, and left is tested before up, so a release that is both
        // left and up picks the left letter. Worked example: down at (200, 150), up at (90, 140)
        // gives 200 - 100 = 100 > 90, so left (B on button_1). Up at (120, 30) fails the left
        // test; 150 - 100 = 50 > 30, so up (C on button_2_1). Any other release is the centre (A).
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // One finger produces DOWN, then any number of MOVE events, then UP or CANCEL. Any
                // other action matches no case, changes nothing, and is still consumed by the
                // return true at the end.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point goes into the shared fields. The MOVE and UP tests
                        // measure the slide from here.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        // The pressed key gets the touched border. button_2 now shows A, button_1
                        // shows B, and button_2_1 is made visible with C. Keys 3 to 9 are painted
                        // the concealed colour; button_1 is left alone because it carries B.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Release: the resting look is restored first, then the chosen letter is
                    // typed.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        // setBackground with the normal border drawable also replaces the flat
                        // colour painted on ACTION_DOWN, which returns keys 3 to 9 to their usual
                        // look.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: ABC on this key, blank on button_1 and button_2_1, and
                        // button_2_1 is hidden again.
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
                            // Every letter is sent as a DEL key event followed by the letter key,
                            // so the focused field loses its previous character before the new one
                            // arrives. If a field shows B with the cursor after it, a centre tap
                            // leaves A alone. This keeps the one-letter-per-field format that
                            // onPause and the restore loop depend on.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The letter codes follow the labels shown on ACTION_DOWN: this key
                            // types A (centre), B (left) and C (up).
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_B, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_C, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_A, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    // MOVE only moves the highlight. The same tests used on release decide which
                    // of button_1, button_2 or button_2_1 gets the touched border, so the player
                    // sees the letter a release at this point would type. Nothing is typed here.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                    // CANCEL restores the keyboard the same way UP does, but for this key it only
                    // logs the direction. No key event is sent, so a cancelled ABC press types
                    // nothing.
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

                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        }else {
                            Log.d("test", "中央");
                        }

                        break;
                }
                // Returning true claims the gesture, which is what makes the platform keep sending
                // MOVE and UP for it. It also stops the Button's own press and click handling from
                // running.
                return true;
            }
        });

        // DEF key: a centre tap gives D, a left slide gives E (shown on button_2), and an up slide
        // gives F (shown on button_3_1). It uses the same 100-pixel thresholds and the same order
        // as the ABC key: left is tested before up.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 is borrowed to show E, so it is not concealed. button_1 and
                        // keys 4 to 9 are.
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
                        // button_2 was relabelled E on press, so the release puts ABC back on it
                        // as well as DEF on this key.
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);

                        // Keys concealed on press go back to the normal border drawable. button_2
                        // and button_3_1 were reset just above because they were helper cells.
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Press at (150, 160). A release at (40, 170) gives 150 - 100 = 50 > 40,
                        // so E. A release at (160, 50) fails that test, but 160 - 100 = 60 > 50,
                        // so F. A release at (120, 120) passes neither test and types D.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_E, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_F, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_D, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    // Highlights button_2 for a left slide, button_3_1 for an up slide, and this
                    // key otherwise.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                    // Unlike the ABC key, a cancelled DEF press is handled like a release. The
                    // cancel event's coordinates go through the same tests, and one letter is
                    // typed after a DEL.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_E, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_F, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_D, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;
                }
                // Consumes every event of the gesture, as the other keys do.
                return true;
            }
        });

        // GHI key: a centre tap gives G, a left slide gives H (on button_4_1), and an up slide
        // gives I (on button_1). Each letter appears on the cell that the matching MOVE branch
        // highlights.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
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

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // button_1 goes back to its blank resting label, and button_4_1 is blanked
                        // and hidden.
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

                        // Press at (200, 150). A release at (80, 20) passes the left test first,
                        // 100 > 80, so H, even though the finger also went up. A release at (190,
                        // 40) is up, 50 > 40, giving I. A release at (170, 130) types G.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_H, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_I, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_G, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // button_4_1 is highlighted for left and button_1 for up, matching the
                        // letters placed on them at ACTION_DOWN.
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                    // Cancel restores the resting look and then types a letter exactly as a
                    // release would.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_H, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_I, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_G, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;
                }
                return true;
            }
        });

        // JKL key: a centre tap gives J, a left slide gives K (shown on button_4), and an up slide
        // gives L (shown on button_2). It has no extra cell, so its presses change no visibility.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4 and button_2 lose their own labels during the press and are not
                        // concealed. Keys 1, 3 and 6 to 9 are.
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

                        // Three labels are restored because the press changed three: JKL here, GHI
                        // on button_4 and ABC on button_2.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Press at (180, 200). A release at (60, 210) gives 80 > 60, so K. A
                        // release at (170, 90) gives 100 > 90, so L. A release at (100, 150) fails
                        // both tests, since 80 > 100 and 100 > 150 are both false, so J.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_K, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_L, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_J, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_4, up lights button_2, and otherwise this key is lit.
                        if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                    // Cancel puts the three labels back and types the letter its coordinates
                    // select.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_K, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_L, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_J, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                }
                return true;
            }
        });

        // MNO key: a centre tap gives M, a left slide gives N (on button_5), and an up slide gives
        // O (on button_3).
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Borrows button_5 and button_3 for N and O, and conceals keys 1, 2, 4, 7,
                        // 8 and 9.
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

                        // Restores MNO, JKL and DEF, the resting labels of the three keys the
                        // press changed.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Press at (120, 180). A release at (10, 175) is left, 20 > 10, typing N.
                        // A release at (115, 60) is up, 80 > 60, typing O. A release at (125, 100)
                        // is centre, because 20 > 125 and 80 > 100 both fail, so it types M.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_N, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_O, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_M, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Highlights button_5 for left, button_3 for up, and this key otherwise.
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
                        }else {
                            Log.d("test", "中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;

                    // Cancel works like release: labels are restored, then a DEL and the selected
                    // letter are sent.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_N, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_O, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_M, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                }
                return true;
            }
        });

        // PQRS key: a centre tap gives P, a left slide gives Q (on button_7_1), an up slide gives
        // R (on button_4), and a right slide gives S (on button_8). It is one of two keys with a
        // right slide.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four labels change: P here, Q on button_7_1 (now shown), R on button_4
                        // and S on button_8. Those three helper cells are not concealed; keys 1,
                        // 2, 3, 5, 6 and 9 are.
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

                        // GHI and TUV go back on button_4 and button_8, and button_7_1 is blanked
                        // and hidden.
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

                        // This key has four directions. Right is tested first, then left, then up.
                        // With a down at x = 200, a release at x = 301 is right (S on button_8)
                        // and one at x = 99 is left (Q on button_7_1). At x = 300 neither x test
                        // passes, so up or centre is decided by y.
                        if ((firstTouchX + 100) < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_S, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_Q, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            // Up wins only when x moved no more than 100 pixels either way. Press
                            // at (200, 200), release at (250, 80): 300 < 250 is false, 100 > 250
                            // is false, and 100 > 80 is true, so R.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_R, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_P, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is checked first, so a slide both right and up lights button_8. Up
                        // lights button_4, left lights button_7_1, and each branch resets the
                        // other three cells.
                        if ((firstTouchX + 100) < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                    // Cancel applies the same four-way choice to the cancel event and types that
                    // letter.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_S, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_Q, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_R, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_P, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                }
                return true;
            }
        });

        // TUV key: a centre tap gives T, a left slide gives U (on button_7), and an up slide gives
        // V (on button_5).
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7 and button_5 show U and V. Keys 1, 2, 3, 4, 6 and 9 are
                        // concealed.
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

                        // Restores TUV, PQRS and JKL, the resting labels of the three keys the
                        // press changed.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Press at (160, 140). A release at (50, 150) gives 60 > 50, so U. A
                        // release at (150, 30) gives 40 > 30, so V. A release at the start point
                        // types T.
                        if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_U, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_V, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_T, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // button_7 lights for left, button_5 for up, and this key otherwise.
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
                        }else {
                            Log.d("test", "中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;

                    // Cancel restores the labels and types the letter chosen from the cancel
                    // position.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_U, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_V, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_T, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                }
                return true;
            }
        });

        // WXYZ key. button_9_1 has two roles: it shows Z during a press of this key and DELETE at
        // rest, where its own listener sends a DEL.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)
                        );
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 takes Z, button_8 takes X and button_6 takes Y. Keys 1, 2, 3,
                        // 4, 5 and 7 are concealed. The press does not change button_9_1's
                        // visibility.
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

                        // The resting labels TUV and MNO go back on button_8 and button_6.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // After a normal release, button_9_1 is relabelled "DELETE" and stays in
                        // its current visibility. A cancelled press does the same and shows it.
                        button_9_1.setText("DELETE");

                        // The keys concealed on press go back to the normal border. button_6,
                        // button_8 and button_9_1 were reset above, and this key was reset through
                        // v.
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Same order as the PQRS key: right, then left, then up. W is the centre,
                        // X is on button_8 (left), Y on button_6 (up) and Z on button_9_1 (right).
                        if ((firstTouchX + 100) < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_Z, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_X, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            // Press at (100, 200). A release at (210, 100) is right because 200 <
                            // 210, so Z, even though y also moved up. A release at (105, 90)
                            // passes only the up test, 100 > 90, so Y.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_Y, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_W, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right lights button_9_1, left lights button_8, up lights button_6, and
                        // otherwise this key. Right is tested first.
                        if ((firstTouchX + 100) < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchX - 100) > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving) {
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

                    // Cancel restores the labels, relabels button_9_1, and types the letter chosen
                    // from the cancel position.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_Z, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchX - 100) > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_X, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else if ((firstTouchY - 100) > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_Y, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(
                                    SystemClock.uptimeMillis(), // downTime
                                    SystemClock.uptimeMillis(), // eventTime
                                    KeyEvent.ACTION_DOWN,// action
                                    KeyEvent.KEYCODE_W, //keyCode
                                    1,  //repeat
                                    KeyEvent.META_SHIFT_ON ));//metaState
                        }

                        break;

                }
                return true;
            }
        });

        // A plain listener without flick handling. ACTION_DOWN only logs. On ACTION_UP it sends a
        // single DEL to the activity, which removes one character from whichever view has focus.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false passes the event on to the Button's own touch handling. A Button
                // is clickable and reports ACTION_DOWN as handled, so the later ACTION_UP still
                // reaches this listener.
                return false;
            }
        });


        return view;
    }


    /**
     * Loads the back-button sound before super.onResume, so soundId_back is set by the time the
     * resumed screen can be tapped. Each resume replaces the previous id with a new one from
     * Music_Assets.loadSound.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }


    /**
     * Saves the grid and the progress every time the fragment pauses, including when the back
     * button replaces it. super.onPause runs first. The saving uses list_all_editText,
     * percentage_textView and activity, which are all set in onCreateView.
     */
    @Override
    public void onPause() {

        super.onPause();

        // Builds one character per field in list order, with 0 for an empty field. This is the
        // format the restore loop in onCreateView reads back.
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < list_all_editText.size(); i++) {
            // Empty text becomes 0; otherwise the whole text is appended, so a field holding one
            // letter adds one character. Fields holding L, nothing and O give L0O as the first
            // three characters.
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        all_enteredText_now = sb.toString();

        // MODE_PRIVATE replaces any earlier file of the same name, so the file holds only the
        // latest save.
        try {
            final BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(
                            activity.openFileOutput(
                                    "lesson_" + lesson_num + "_entered_answer.dat", Context.MODE_PRIVATE))
            );
            // Written as one line with no line break. onCreate joins lines without separators, so
            // the string reads back unchanged.
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The percentage view's text decides what is stored under the key 25 in the
        // ALL_LESSON_COMPLETE_PERCENT preferences.
        String percentage_text = percentage_textView.getText().toString();

        // CLEARED is stored as the string 100.
        if (percentage_text.equals("CLEARED")) {
            SharedPreferences sp = getActivity().getSharedPreferences("ALL_LESSON_COMPLETE_PERCENT", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes to storage synchronously before returning, so the value is saved
            // before onPause finishes.
            e.commit();

        } else {
            // Otherwise the stored value is everything before the first percent sign: 45% gives 45
            // and 0% gives 0. The value is kept as a String and is not parsed into a number.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            SharedPreferences sp = getActivity().getSharedPreferences("ALL_LESSON_COMPLETE_PERCENT", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate", percentage_number);
        }
    }

}

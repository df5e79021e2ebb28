/*
 * Runs one letter-grid lesson screen: 42 single-letter EditText cells, a hint label, a percentage
 * label and a set of flick-style key buttons that type into whichever cell has focus. onCreate
 * reads the previous entries from a private file into all_enteredText_before. onCreateView needs
 * that string: it wires every cell to hint, answer-check and focus-advance listeners, then writes
 * the saved letters back into the cells. The key buttons share the touch-start fields: a press
 * relabels neighbouring buttons with extra letters, a drag of more than 100 pixels picks one of
 * them, and the release sends a delete key event and a shifted letter key event through the
 * activity. onPause turns the cells back into a one-character-per-cell string for the same file
 * and stores the lesson's percentage in shared preferences under the lesson number.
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

public class Fragment_Lesson_12 extends Fragment {
    /**
     * Lesson number used in onPause as the shared-preferences key, converted with String.valueOf
     * to "12". The save file name in onCreate and onPause is a separate literal and does not
     * follow this value.
     */
    private int lesson_num = 12;
    /**
     * The 42 cells in the order they are added in onCreateView. That index ties a cell to
     * all_answer[i], to character i of the save string and to the loops in the restore step and
     * onPause. The add order therefore cannot change unless the answers and the save format change
     * with it.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Host activity, stored in onCreateView and passed to every listener. onPause also opens the
     * save file through it, so onPause depends on the view having been created at least once.
     */
    private Activity activity;
    /**
     * Kept as a field because onPause reads its text after the view is built. The text is expected
     * to be "CLEARED" or to contain a number followed by "%".
     */
    private TextView percentage_textView;
    /**
     * Handle returned by Music_Assets.loadSound in onResume and played by the back button; it is
     * reassigned on each resume.
     */
    private int soundId_back;
    private GridLayout mainGridLayout;
    private View view;
    /**
     * Save string built in onPause: the cells' texts joined in list order, with "0" standing in
     * for each empty cell.
     */
    private String all_enteredText_now;
    /**
     * Save string read in onCreate. It is set to "" when the file is missing or empty, which makes
     * the restore step in onCreateView do nothing.
     */
    private String all_enteredText_before;
    /**
     * Where the current key gesture went down, in the pressed button's own coordinates. Every key
     * listener writes and reads these same two fields, so the most recent ACTION_DOWN sets the
     * origin for every direction test until the next press.
     */
    private float firstTouchX, firstTouchY;
    /**
     * Release or cancel position of the current gesture. Only its distance from the press origin
     * matters when the letter is chosen.
     */
    private float currentX, currentY;
    /**
     * Latest ACTION_MOVE position. It is compared with the press origin only to move the highlight
     * to the button that a release at that point would select.
     */
    private float currentX_moving;
    private float currentY_moving;

    /**
     * Factory that attaches an empty Bundle, so getArguments in onCreate returns a bundle with no
     * entries and nothing is read from it.
     */
    public static Fragment_Lesson_12 newInstance(){
        Fragment_Lesson_12 fragment = new Fragment_Lesson_12();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads the saved entries before onCreateView runs, which is the order the restore step needs.
     * Each readLine result is appended with no separator, and onPause writes the string without a
     * line break, so the buffer ends up holding the saved string. On a first run openFileInput
     * throws FileNotFoundException: the trace is printed, the buffer stays empty and the else
     * branch below records an empty string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
        }

        //セーブデータの有無を調べて読み込む
        StringBuffer fileContent = new StringBuffer();
        try {
            // openFileInput here and openFileOutput in onPause both use the app's private files
            // directory, so they meet on the same file only while the two name literals match.
            BufferedReader br = new BufferedReader(new InputStreamReader(this.getActivity().openFileInput("lesson_12_entered_answer.dat")));

            // ready() stays true while characters remain, so the loop reads to the end of the
            // file. readLine removes any line terminators, and the lines are joined with none.
            while(br.ready()){
                fileContent.append(br.readLine());
            }

            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any non-empty content is taken as saved data and copied as is. For example, a saved
        // 42-character string starting "A0C" becomes all_enteredText_before unchanged, and the
        // restore step later splits it back into cells.
        if (fileContent.toString().length() != 0){
            Log.d("test","2nd");

            this.all_enteredText_before = fileContent.toString();
        }else {
            Log.d("test","1st");
            // An empty string rather than null, so the length check in onCreateView can run
            // without a null test.
            this.all_enteredText_before = "";
        }

    }

    /**
     * Builds the screen in a fixed order: find the 42 cells, block the soft keyboard, wire the
     * back button, fill the index-ordered cell list and the answer array, run the after-load
     * check, attach focus and click listeners per hint group, attach text watchers, restore saved
     * text, and finally wire the key buttons. The restore step comes after the watchers, so
     * writing saved letters back runs them just as a key press would. The method returns the
     * inflated root, which the Check_Answer watchers also hold.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Passing false keeps the layout from being attached to the container here; the fragment
        // framework adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_lesson_12,container,false);

        //answer系のEditTextを定義
        EditText one = (EditText)view.findViewById(R.id.editText1);
        // Each editTextN id ends up at list index N-1. The listener setup below refers to cells by
        // these local names, so an id mix-up in the layout shifts answers and hint groups
        // together.
        EditText two = (EditText)view.findViewById(R.id.editText2);
        EditText three = (EditText)view.findViewById(R.id.editText3);
        EditText four = (EditText)view.findViewById(R.id.editText4);
        EditText five = (EditText)view.findViewById(R.id.editText5);

        EditText six = (EditText)view.findViewById(R.id.editText6);

        EditText seven = (EditText)view.findViewById(R.id.editText7);
        EditText eight = (EditText)view.findViewById(R.id.editText8);
        EditText nine = (EditText)view.findViewById(R.id.editText9);

        EditText ten = (EditText)view.findViewById(R.id.editText10);

        EditText eleven = (EditText)view.findViewById(R.id.editText11);
        EditText twelve = (EditText)view.findViewById(R.id.editText12);
        EditText thirteen = (EditText)view.findViewById(R.id.editText13);
        EditText fourteen = (EditText)view.findViewById(R.id.editText14);
        EditText fifteen = (EditText)view.findViewById(R.id.editText15);
        EditText sixteen = (EditText)view.findViewById(R.id.editText16);
        EditText seventeen = (EditText)view.findViewById(R.id.editText17);
        EditText eighteen = (EditText)view.findViewById(R.id.editText18);
        EditText nineteen = (EditText)view.findViewById(R.id.editText19);
        EditText twenty = (EditText)view.findViewById(R.id.editText20);
        EditText twentyone = (EditText)view.findViewById(R.id.editText21);
        EditText twentytwo = (EditText)view.findViewById(R.id.editText22);
        EditText twentythree = (EditText)view.findViewById(R.id.editText23);
        EditText twentyfour = (EditText)view.findViewById(R.id.editText24);
        EditText twentyfive = (EditText)view.findViewById(R.id.editText25);
        EditText twentysix = (EditText)view.findViewById(R.id.editText26);
        EditText twentyseven = (EditText)view.findViewById(R.id.editText27);
        EditText twentyeight = (EditText)view.findViewById(R.id.editText28);
        EditText twentynine = (EditText)view.findViewById(R.id.editText29);
        EditText thirty = (EditText)view.findViewById(R.id.editText30);
        EditText thirtyone = (EditText)view.findViewById(R.id.editText31);
        EditText thirtytwo = (EditText)view.findViewById(R.id.editText32);
        EditText thirtythree = (EditText)view.findViewById(R.id.editText33);
        EditText thirtyfour = (EditText)view.findViewById(R.id.editText34);
        EditText thirtyfive = (EditText)view.findViewById(R.id.editText35);
        EditText thirtysix = (EditText)view.findViewById(R.id.editText36);
        EditText thirtyseven = (EditText)view.findViewById(R.id.editText37);
        EditText thirtyeight = (EditText)view.findViewById(R.id.editText38);
        EditText thirtynine = (EditText)view.findViewById(R.id.editText39);
        EditText forty = (EditText)view.findViewById(R.id.editText40);
        EditText fortyone = (EditText)view.findViewById(R.id.editText41);
        EditText fortytwo = (EditText)view.findViewById(R.id.editText42);

        // TYPE_NULL keeps the system soft keyboard from opening when a cell is tapped. Letters
        // arrive through the key events sent by the buttons wired at the end of this method and
        // through setText in the restore step.
        one.setInputType(InputType.TYPE_NULL);
        two.setInputType(InputType.TYPE_NULL);
        three.setInputType(InputType.TYPE_NULL);
        four.setInputType(InputType.TYPE_NULL);
        five.setInputType(InputType.TYPE_NULL);
        six.setInputType(InputType.TYPE_NULL);
        seven.setInputType(InputType.TYPE_NULL);
        eight.setInputType(InputType.TYPE_NULL);
        nine.setInputType(InputType.TYPE_NULL);
        ten.setInputType(InputType.TYPE_NULL);
        eleven.setInputType(InputType.TYPE_NULL);
        twelve.setInputType(InputType.TYPE_NULL);
        thirteen.setInputType(InputType.TYPE_NULL);
        fourteen.setInputType(InputType.TYPE_NULL);
        fifteen.setInputType(InputType.TYPE_NULL);
        sixteen.setInputType(InputType.TYPE_NULL);
        seventeen.setInputType(InputType.TYPE_NULL);
        eighteen.setInputType(InputType.TYPE_NULL);
        nineteen.setInputType(InputType.TYPE_NULL);
        twenty.setInputType(InputType.TYPE_NULL);
        twentyone.setInputType(InputType.TYPE_NULL);
        twentytwo.setInputType(InputType.TYPE_NULL);
        twentythree.setInputType(InputType.TYPE_NULL);
        twentyfour.setInputType(InputType.TYPE_NULL);
        twentyfive.setInputType(InputType.TYPE_NULL);
        twentysix.setInputType(InputType.TYPE_NULL);
        twentyseven.setInputType(InputType.TYPE_NULL);
        twentyeight.setInputType(InputType.TYPE_NULL);
        twentynine.setInputType(InputType.TYPE_NULL);
        thirty.setInputType(InputType.TYPE_NULL);
        thirtyone.setInputType(InputType.TYPE_NULL);
        thirtytwo.setInputType(InputType.TYPE_NULL);
        thirtythree.setInputType(InputType.TYPE_NULL);
        thirtyfour.setInputType(InputType.TYPE_NULL);
        thirtyfive.setInputType(InputType.TYPE_NULL);
        thirtysix.setInputType(InputType.TYPE_NULL);
        thirtyseven.setInputType(InputType.TYPE_NULL);
        thirtyeight.setInputType(InputType.TYPE_NULL);
        thirtynine.setInputType(InputType.TYPE_NULL);
        forty.setInputType(InputType.TYPE_NULL);
        fortyone.setInputType(InputType.TYPE_NULL);
        fortytwo.setInputType(InputType.TYPE_NULL);

        // The hint label is handed to every focus and click listener below, which share it.
        // percentage_textView goes to a field because onPause reads it later.
        TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // 戻るボタン
        Button back_button = (Button) view.findViewById(R.id.back_button);
        // Leaving by this button replaces the fragment in fragment_content with the lesson list.
        // The replacement pauses this fragment, so onPause saves the cells and the percentage on
        // the way out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is loaded in onResume, which has run by the time the button can be
                // tapped.
                Music_Assets.playSound(soundId_back);

                // A new list fragment is created on each tap; nothing from this lesson is passed
                // to it directly.
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();

                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // The transaction is not added to the back stack, so the system back key does not
                // return to this lesson through the fragment back stack.
                fragmentTransaction.replace(R.id.fragment_content, fragment_lesson_selection_list);
                fragmentTransaction.commit();
            }
        });

        //EditTextを、checkanswerとcustomChangeListenerだったり、focusChangeListenerだったりに渡す
        activity = getActivity();
        // The activity reference is taken in onCreateView, not onCreate, so it is refreshed each
        // time the view is rebuilt, and every listener created below receives this same reference.
        // The add order that follows defines the cell index used everywhere: one is 0, two is 1,
        // and so on up to fortytwo at 41.
        list_all_editText = new ArrayList<EditText>();
        list_all_editText.add(one);
        list_all_editText.add(two);
        list_all_editText.add(three);
        list_all_editText.add(four);
        list_all_editText.add(five);
        list_all_editText.add(six);
        list_all_editText.add(seven);
        list_all_editText.add(eight);
        list_all_editText.add(nine);
        list_all_editText.add(ten);
        list_all_editText.add(eleven);
        list_all_editText.add(twelve);
        list_all_editText.add(thirteen);
        list_all_editText.add(fourteen);
        list_all_editText.add(fifteen);
        list_all_editText.add(sixteen);
        list_all_editText.add(seventeen);
        list_all_editText.add(eighteen);
        list_all_editText.add(nineteen);
        list_all_editText.add(twenty);
        list_all_editText.add(twentyone);
        list_all_editText.add(twentytwo);
        list_all_editText.add(twentythree);
        list_all_editText.add(twentyfour);
        list_all_editText.add(twentyfive);
        list_all_editText.add(twentysix);
        list_all_editText.add(twentyseven);
        list_all_editText.add(twentyeight);
        list_all_editText.add(twentynine);
        list_all_editText.add(thirty);
        list_all_editText.add(thirtyone);
        list_all_editText.add(thirtytwo);
        list_all_editText.add(thirtythree);
        list_all_editText.add(thirtyfour);
        list_all_editText.add(thirtyfive);
        list_all_editText.add(thirtysix);
        list_all_editText.add(thirtyseven);
        list_all_editText.add(thirtyeight);
        list_all_editText.add(thirtynine);
        list_all_editText.add(forty);
        list_all_editText.add(fortyone);
        list_all_editText.add(fortytwo);

        // Expected letter for each cell, indexed like list_all_editText, so all_answer[0] belongs
        // to one and all_answer[41] to fortytwo. Every entry is an upper-case letter, matching the
        // shifted key events the buttons send. Moving a cell in the layout means moving its letter
        // here too.
        String[] all_answer = new String[42];
        all_answer[0] = "Y";
        all_answer[1] = "O";
        all_answer[2] = "U";
        all_answer[3] = "N";
        all_answer[4] = "G";
        all_answer[5] = "E";
        all_answer[6] = "E";
        all_answer[7] = "S";
        all_answer[8] = "O";
        all_answer[9] = "N";
        all_answer[10] = "L";
        all_answer[11] = "O";
        all_answer[12] = "V";
        all_answer[13] = "E";
        all_answer[14] = "E";
        all_answer[15] = "A";
        all_answer[16] = "L";
        all_answer[17] = "D";
        all_answer[18] = "R";
        all_answer[19] = "E";
        all_answer[20] = "A";
        all_answer[21] = "M";
        all_answer[22] = "O";
        all_answer[23] = "F";
        all_answer[24] = "D";
        all_answer[25] = "E";
        all_answer[26] = "W";
        all_answer[27] = "O";
        all_answer[28] = "R";
        all_answer[29] = "L";
        all_answer[30] = "D";
        all_answer[31] = "S";
        all_answer[32] = "R";
        all_answer[33] = "A";
        all_answer[34] = "S";
        all_answer[35] = "I";
        all_answer[36] = "A";
        all_answer[37] = "M";
        all_answer[38] = "A";
        all_answer[39] = "N";
        all_answer[40] = "Y";
        all_answer[41] = "X";

        // Checkanswer_afterLoad gets the same list, answers, percentage label and activity as the
        // Check_Answer watchers. Its check runs once, before any watcher is attached and before
        // the restore step, so it sees the cells as they stand right after inflation.
        Checkanswer_afterLoad load_answer = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        load_answer.check();

        // customFocusChangeListener関連

        String hintmessage1 = this.getResources().getString(R.string.hint_12_1);
        // Fifteen hint strings, one per group of cells below. A cell that lies in two groups is
        // given both of its groups' hints.
        String hintmessage2 = this.getResources().getString(R.string.hint_12_2);
        String hintmessage3 = this.getResources().getString(R.string.hint_12_3);
        String hintmessage4 = this.getResources().getString(R.string.hint_12_4);
        String hintmessage5 = this.getResources().getString(R.string.hint_12_5);
        String hintmessage6 = this.getResources().getString(R.string.hint_12_6);
        String hintmessage7 = this.getResources().getString(R.string.hint_12_7);
        String hintmessage8 = this.getResources().getString(R.string.hint_12_8);
        String hintmessage9 = this.getResources().getString(R.string.hint_12_9);
        String hintmessage10 = this.getResources().getString(R.string.hint_12_10);
        String hintmessage11 = this.getResources().getString(R.string.hint_12_11);
        String hintmessage12 = this.getResources().getString(R.string.hint_12_12);
        String hintmessage13 = this.getResources().getString(R.string.hint_12_13);
        String hintmessage14 = this.getResources().getString(R.string.hint_12_14);
        String hintmessage15 = this.getResources().getString(R.string.hint_12_15);


        // Each list passed to a listener starts with the listener's own cell and then runs through
        // the rest of that cell's group, wrapping round to the group's start. For one, the first
        // list is the hint-1 group (one, six, eleven, seventeen, twentythree, twentyseven) and the
        // second is the hint-2 group (one to five).
        List<EditText> list_first1 = new ArrayList<EditText>();
        list_first1.add(one);
        list_first1.add(six);
        list_first1.add(eleven);
        list_first1.add(seventeen);
        list_first1.add(twentythree);
        list_first1.add(twentyseven);
        List<EditText> list_second1 = new ArrayList<EditText>();
        list_second1.add(one);
        list_second1.add(two);
        list_second1.add(three);
        list_second1.add(four);
        list_second1.add(five);
        // A cell that belongs to two groups gets the two-list focus listener plus a click listener
        // built from the same two lists and hints, in the same order. Only the focus listener also
        // receives the full cell list.
        one.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_second1, list_all_editText, hint_textView, hintmessage1, hintmessage2, activity) {
        });
        one.setOnClickListener(new customClickListener(list_first1,list_second1, hint_textView, hintmessage1, hintmessage2, activity){
        });

        // two lies only in the hint-2 group, so it gets the one-list focus listener and no click
        // listener. Its list is the group one to five rotated to start at two.
        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(two);
        list_first2.add(three);
        list_first2.add(four);
        list_first2.add(five);
        list_first2.add(one);
        two.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // The same rotation one step further: three, four, five, one, two.
        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(three);
        list_first3.add(four);
        list_first3.add(five);
        list_first3.add(one);
        list_first3.add(two);
        three.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // four joins the hint-3 group (four, seven, fourteen, eighteen) with the hint-2 group (one
        // to five), and each list is rotated to start at four.
        List<EditText> list_first4 = new ArrayList<EditText>();
        list_first4.add(four);
        list_first4.add(seven);
        list_first4.add(fourteen);
        list_first4.add(eighteen);
        List<EditText> list_second4 = new ArrayList<EditText>();
        list_second4.add(four);
        list_second4.add(five);
        list_second4.add(one);
        list_second4.add(two);
        list_second4.add(three);
        // hintmessage3 pairs with list_first4 and hintmessage2 with list_second4, and the click
        // listener below receives the same pairing. Swapping one pair without the other would put
        // a hint beside the wrong cells.
        four.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_second4, list_all_editText, hint_textView, hintmessage3, hintmessage2, activity) {
        });
        four.setOnClickListener(new customClickListener(list_first4, list_second4, hint_textView, hintmessage3, hintmessage2, activity) {
        });

        // seven lies only in the hint-3 group.
        List<EditText> list_first7 = new ArrayList<EditText>();
        list_first7.add(seven);
        list_first7.add(fourteen);
        list_first7.add(eighteen);
        list_first7.add(four);
        seven.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage3, activity) {
        });

        // fourteen is the cell shared by the hint-3 group and the hint-7 group (eleven, twelve,
        // thirteen, fourteen).
        List<EditText> list_first14 = new ArrayList<EditText>();
        list_first14.add(fourteen);
        list_first14.add(eighteen);
        list_first14.add(four);
        list_first14.add(seven);
        List<EditText> list_second14 = new ArrayList<EditText>();
        list_second14.add(fourteen);
        list_second14.add(eleven);
        list_second14.add(twelve);
        list_second14.add(thirteen);
        fourteen.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14, list_all_editText, hint_textView, hintmessage3, hintmessage7, activity) {
        });
        fourteen.setOnClickListener(new customClickListener(list_first14, list_second14, hint_textView, hintmessage3, hintmessage7, activity) {
        });

        // eighteen is shared by the hint-3 group and the hint-8 group (eighteen to twentytwo).
        List<EditText> list_first18 = new ArrayList<EditText>();
        list_first18.add(eighteen);
        list_first18.add(four);
        list_first18.add(seven);
        list_first18.add(fourteen);
        List<EditText> list_second18 = new ArrayList<EditText>();
        list_second18.add(eighteen);
        list_second18.add(nineteen);
        list_second18.add(twenty);
        list_second18.add(twentyone);
        list_second18.add(twentytwo);
        eighteen.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage3, hintmessage8, activity) {
        });
        eighteen.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage3, hintmessage8, activity) {
        });

        // nineteen lies only in the hint-8 group.
        List<EditText> list_first19 = new ArrayList<EditText>();
        list_first19.add(nineteen);
        list_first19.add(twenty);
        list_first19.add(twentyone);
        list_first19.add(twentytwo);
        list_first19.add(eighteen);
        nineteen.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText, hint_textView, hintmessage8, activity) {
        });

        // twenty joins the hint-4 group (eight, fifteen, twenty, twentyfive) and the hint-8 group.
        // Both lists start at twenty and wrap.
        List<EditText> list_first20 = new ArrayList<EditText>();
        list_first20.add(twenty);
        list_first20.add(twentyfive);
        list_first20.add(eight);
        list_first20.add(fifteen);
        List<EditText> list_second20 = new ArrayList<EditText>();
        list_second20.add(twenty);
        list_second20.add(twentyone);
        list_second20.add(twentytwo);
        list_second20.add(eighteen);
        list_second20.add(nineteen);
        twenty.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20, list_all_editText, hint_textView, hintmessage4, hintmessage8, activity) {
        });
        twenty.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage4, hintmessage8, activity) {
        });

        // twentyone lies only in the hint-8 group.
        List<EditText> list_first21 = new ArrayList<EditText>();
        list_first21.add(twentyone);
        list_first21.add(twentytwo);
        list_first21.add(eighteen);
        list_first21.add(nineteen);
        list_first21.add(twenty);
        twentyone.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText, hint_textView, hintmessage8, activity) {
        });

        // twentytwo joins the hint-6 group (ten, sixteen, twentytwo, twentysix) and the hint-8
        // group.
        List<EditText> list_first22 = new ArrayList<EditText>();
        list_first22.add(twentytwo);
        list_first22.add(twentysix);
        list_first22.add(ten);
        list_first22.add(sixteen);
        List<EditText> list_second22 = new ArrayList<EditText>();
        list_second22.add(twentytwo);
        list_second22.add(eighteen);
        list_second22.add(nineteen);
        list_second22.add(twenty);
        list_second22.add(twentyone);
        twentytwo.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_second22, list_all_editText, hint_textView, hintmessage6, hintmessage8, activity) {
        });
        twentytwo.setOnClickListener(new customClickListener(list_first22, list_second22, hint_textView, hintmessage6, hintmessage8, activity) {
        });

        // five lies only in the hint-2 group. Its rotated list starts at five and wraps to one.
        List<EditText> list_first5 = new ArrayList<EditText>();
        list_first5.add(five);
        list_first5.add(one);
        list_first5.add(two);
        list_first5.add(three);
        list_first5.add(four);
        five.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // six lies only in the six-cell hint-1 group.
        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(six);
        list_first6.add(eleven);
        list_first6.add(seventeen);
        list_first6.add(twentythree);
        list_first6.add(twentyseven);
        list_first6.add(one);
        six.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // eleven is shared by the hint-1 group and the hint-7 group.
        List<EditText> list_first11 = new ArrayList<EditText>();
        list_first11.add(eleven);
        list_first11.add(seventeen);
        list_first11.add(twentythree);
        list_first11.add(twentyseven);
        list_first11.add(one);
        list_first11.add(six);
        List<EditText> list_second11 = new ArrayList<EditText>();
        list_second11.add(eleven);
        list_second11.add(twelve);
        list_second11.add(thirteen);
        list_second11.add(fourteen);
        eleven.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11, list_all_editText, hint_textView, hintmessage1, hintmessage7, activity) {
        });
        eleven.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage1, hintmessage7, activity) {
        });

        // twelve and thirteen lie only in the hint-7 group.
        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(twelve);
        list_first12.add(thirteen);
        list_first12.add(fourteen);
        list_first12.add(eleven);
        twelve.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        List<EditText> list_first13 = new ArrayList<EditText>();
        list_first13.add(thirteen);
        list_first13.add(fourteen);
        list_first13.add(eleven);
        list_first13.add(twelve);
        thirteen.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        // eight joins the hint-4 group and the hint-5 group (eight, nine, ten).
        List<EditText> list_first8 = new ArrayList<EditText>();
        list_first8.add(eight);
        list_first8.add(fifteen);
        list_first8.add(twenty);
        list_first8.add(twentyfive);
        List<EditText> list_second8 = new ArrayList<EditText>();
        list_second8.add(eight);
        list_second8.add(nine);
        list_second8.add(ten);
        eight.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_second8, list_all_editText, hint_textView, hintmessage4, hintmessage5, activity) {
        });
        eight.setOnClickListener(new customClickListener(list_first8, list_second8, hint_textView, hintmessage4, hintmessage5, activity) {
        });

        // fifteen and twentyfive lie only in the hint-4 group.
        List<EditText> list_first15 = new ArrayList<EditText>();
        list_first15.add(fifteen);
        list_first15.add(twenty);
        list_first15.add(twentyfive);
        list_first15.add(eight);
        fifteen.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage4, activity) {
        });

        List<EditText> list_first25 = new ArrayList<EditText>();
        list_first25.add(twentyfive);
        list_first25.add(eight);
        list_first25.add(fifteen);
        list_first25.add(twenty);
        twentyfive.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText, hint_textView, hintmessage4, activity) {
        });

        // nine lies only in the three-cell hint-5 group.
        List<EditText> list_first9 = new ArrayList<EditText>();
        list_first9.add(nine);
        list_first9.add(ten);
        list_first9.add(eight);
        nine.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_all_editText, hint_textView, hintmessage5, activity) {
        });

        // ten is where the hint-6 group and the hint-5 group meet, so it gets both lists, both
        // hints and a click listener.
        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(ten);
        list_first10.add(sixteen);
        list_first10.add(twentytwo);
        list_first10.add(twentysix);
        List<EditText> list_second10 = new ArrayList<EditText>();
        list_second10.add(ten);
        list_second10.add(eight);
        list_second10.add(nine);
        ten.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10, list_all_editText, hint_textView, hintmessage6, hintmessage5, activity) {
        });
        ten.setOnClickListener(new customClickListener(list_first10, list_second10, hint_textView, hintmessage6, hintmessage5, activity){
        });

        // sixteen and twentysix lie only in the hint-6 group.
        List<EditText> list_first16 = new ArrayList<EditText>();
        list_first16.add(sixteen);
        list_first16.add(twentytwo);
        list_first16.add(twentysix);
        list_first16.add(ten);
        sixteen.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText, hint_textView, hintmessage6, activity) {
        });

        List<EditText> list_first26 = new ArrayList<EditText>();
        list_first26.add(twentysix);
        list_first26.add(ten);
        list_first26.add(sixteen);
        list_first26.add(twentytwo);
        twentysix.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText, hint_textView, hintmessage6, activity) {
        });

        // seventeen lies only in the hint-1 group.
        List<EditText> list_first17 = new ArrayList<EditText>();
        list_first17.add(seventeen);
        list_first17.add(twentythree);
        list_first17.add(twentyseven);
        list_first17.add(one);
        list_first17.add(six);
        list_first17.add(eleven);
        seventeen.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // twentythree joins the hint-1 group and the two-cell hint-9 group (twentythree,
        // twentyfour).
        List<EditText> list_first23 = new ArrayList<EditText>();
        list_first23.add(twentythree);
        list_first23.add(twentyseven);
        list_first23.add(one);
        list_first23.add(six);
        list_first23.add(eleven);
        list_first23.add(seventeen);
        List<EditText> list_second23 = new ArrayList<EditText>();
        list_second23.add(twentythree);
        list_second23.add(twentyfour);
        twentythree.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_second23, list_all_editText, hint_textView, hintmessage1, hintmessage9, activity) {
        });
        twentythree.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView, hintmessage1, hintmessage9, activity){
        });

        // twentyfour joins the hint-10 group (twentyfour, twentyeight, thirtythree, thirtyeight)
        // and the hint-9 group.
        List<EditText> list_first24 = new ArrayList<EditText>();
        list_first24.add(twentyfour);
        list_first24.add(twentyeight);
        list_first24.add(thirtythree);
        list_first24.add(thirtyeight);
        List<EditText> list_second24 = new ArrayList<EditText>();
        list_second24.add(twentyfour);
        list_second24.add(twentythree);
        twentyfour.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24,list_all_editText, hint_textView, hintmessage10, hintmessage9, activity) {
        });
        twentyfour.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage10, hintmessage9, activity){
        });

        // twentyeight joins the hint-10 group and the hint-11 group (twentyseven to thirtyone).
        // Its second list starts at twentyeight and wraps to twentyseven.
        List<EditText> list_first28 = new ArrayList<EditText>();
        list_first28.add(twentyeight);
        list_first28.add(thirtythree);
        list_first28.add(thirtyeight);
        list_first28.add(twentyfour);
        List<EditText> list_second28 = new ArrayList<EditText>();
        list_second28.add(twentyeight);
        list_second28.add(twentynine);
        list_second28.add(thirty);
        list_second28.add(thirtyone);
        list_second28.add(twentyseven);
        twentyeight.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_second28,list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) {
        });
        twentyeight.setOnClickListener(new customClickListener(list_first28, list_second28, hint_textView, hintmessage10, hintmessage11, activity) {
        });

        // thirtythree lies only in the hint-10 group.
        List<EditText> list_first33 = new ArrayList<EditText>();
        list_first33.add(thirtythree);
        list_first33.add(thirtyeight);
        list_first33.add(twentyfour);
        list_first33.add(twentyeight);
        thirtythree.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText, hint_textView, hintmessage10, activity) {
        });

        // thirtyeight joins the hint-10 group and the hint-15 group (thirtyeight to fortyone).
        List<EditText> list_first38 = new ArrayList<EditText>();
        list_first38.add(thirtyeight);
        list_first38.add(twentyfour);
        list_first38.add(twentyeight);
        list_first38.add(thirtythree);
        List<EditText> list_second38 = new ArrayList<EditText>();
        list_second38.add(thirtyeight);
        list_second38.add(thirtynine);
        list_second38.add(forty);
        list_second38.add(fortyone);
        thirtyeight.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_second38,list_all_editText, hint_textView, hintmessage10, hintmessage15, activity) {
        });
        thirtyeight.setOnClickListener(new customClickListener(list_first38, list_second38, hint_textView, hintmessage10, hintmessage15, activity) {
        });

        // thirtynine and forty lie only in the hint-15 group.
        List<EditText> list_first39 = new ArrayList<EditText>();
        list_first39.add(thirtynine);
        list_first39.add(forty);
        list_first39.add(fortyone);
        list_first39.add(thirtyeight);
        thirtynine.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText, hint_textView, hintmessage15, activity) {
        });

        List<EditText> list_first40 = new ArrayList<EditText>();
        list_first40.add(forty);
        list_first40.add(fortyone);
        list_first40.add(thirtyeight);
        list_first40.add(thirtynine);
        forty.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_all_editText, hint_textView, hintmessage15, activity) {
        });

        // fortyone joins the hint-12 group (thirtyone, thirtyfour, fortyone) and the hint-15
        // group.
        List<EditText> list_first41 = new ArrayList<EditText>();
        list_first41.add(fortyone);
        list_first41.add(thirtyone);
        list_first41.add(thirtyfour);
        List<EditText> list_second41 = new ArrayList<EditText>();
        list_second41.add(fortyone);
        list_second41.add(thirtyeight);
        list_second41.add(thirtynine);
        list_second41.add(forty);
        fortyone.setOnFocusChangeListener(new customFocusChangeListener(list_first41, list_second41,list_all_editText, hint_textView, hintmessage12, hintmessage15, activity) {
        });
        fortyone.setOnClickListener(new customClickListener(list_first41, list_second41, hint_textView, hintmessage12, hintmessage15, activity) {
        });

        // twentynine and thirty lie only in the hint-11 group.
        List<EditText> list_first29 = new ArrayList<EditText>();
        list_first29.add(twentynine);
        list_first29.add(thirty);
        list_first29.add(thirtyone);
        list_first29.add(twentyseven);
        list_first29.add(twentyeight);
        twentynine.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_all_editText, hint_textView, hintmessage11, activity) {
        });

        List<EditText> list_first30 = new ArrayList<EditText>();
        list_first30.add(thirty);
        list_first30.add(thirtyone);
        list_first30.add(twentyseven);
        list_first30.add(twentyeight);
        list_first30.add(twentynine);
        thirty.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_all_editText, hint_textView, hintmessage11, activity) {
        });

        // thirtyone joins the hint-12 group and the hint-11 group.
        List<EditText> list_first31 = new ArrayList<EditText>();
        list_first31.add(thirtyone);
        list_first31.add(thirtyfour);
        list_first31.add(fortyone);
        List<EditText> list_second31 = new ArrayList<EditText>();
        list_second31.add(thirtyone);
        list_second31.add(twentyseven);
        list_second31.add(twentyeight);
        list_second31.add(twentynine);
        list_second31.add(thirty);
        thirtyone.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_second31,list_all_editText, hint_textView, hintmessage12, hintmessage11, activity) {
        });
        thirtyone.setOnClickListener(new customClickListener(list_first31, list_second31, hint_textView, hintmessage12, hintmessage11, activity) {
        });

        // thirtyfour joins the hint-12 group and the hint-14 group (thirtyfour to thirtyseven).
        List<EditText> list_first34 = new ArrayList<EditText>();
        list_first34.add(thirtyfour);
        list_first34.add(fortyone);
        list_first34.add(thirtyone);
        List<EditText> list_second34 = new ArrayList<EditText>();
        list_second34.add(thirtyfour);
        list_second34.add(thirtyfive);
        list_second34.add(thirtysix);
        list_second34.add(thirtyseven);
        thirtyfour.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_second34,list_all_editText, hint_textView, hintmessage12, hintmessage14, activity) {
        });
        thirtyfour.setOnClickListener(new customClickListener(list_first34, list_second34, hint_textView, hintmessage12, hintmessage14, activity) {
        });

        // thirtyfive lies only in the hint-14 group.
        List<EditText> list_first35 = new ArrayList<EditText>();
        list_first35.add(thirtyfive);
        list_first35.add(thirtysix);
        list_first35.add(thirtyseven);
        list_first35.add(thirtyfour);
        thirtyfive.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText, hint_textView, hintmessage14, activity) {
        });

        // thirtysix joins the hint-13 group (thirtytwo, thirtysix, fortytwo) and the hint-14
        // group.
        List<EditText> list_first36 = new ArrayList<EditText>();
        list_first36.add(thirtysix);
        list_first36.add(fortytwo);
        list_first36.add(thirtytwo);
        List<EditText> list_second36 = new ArrayList<EditText>();
        list_second36.add(thirtysix);
        list_second36.add(thirtyseven);
        list_second36.add(thirtyfour);
        list_second36.add(thirtyfive);
        thirtysix.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_second36,list_all_editText, hint_textView, hintmessage13, hintmessage14, activity) {
        });
        thirtysix.setOnClickListener(new customClickListener(list_first36, list_second36, hint_textView, hintmessage13, hintmessage14, activity) {
        });

        // thirtyseven lies only in the hint-14 group.
        List<EditText> list_first37 = new ArrayList<EditText>();
        list_first37.add(thirtyseven);
        list_first37.add(thirtyfour);
        list_first37.add(thirtyfive);
        list_first37.add(thirtysix);
        thirtyseven.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_all_editText, hint_textView, hintmessage14, activity) {
        });

        // thirtytwo and fortytwo lie only in the hint-13 group.
        List<EditText> list_first32 = new ArrayList<EditText>();
        list_first32.add(thirtytwo);
        list_first32.add(thirtysix);
        list_first32.add(fortytwo);
        thirtytwo.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_all_editText, hint_textView, hintmessage13, activity) {
        });

        List<EditText> list_first42 = new ArrayList<EditText>();
        list_first42.add(fortytwo);
        list_first42.add(thirtytwo);
        list_first42.add(thirtysix);
        fortytwo.setOnFocusChangeListener(new customFocusChangeListener(list_first42, list_all_editText, hint_textView, hintmessage13, activity) {
        });

        // twentyseven joins the hint-1 group and the hint-11 group. With it, all 42 cells have a
        // focus listener: 24 single-group cells with one list, and 18 cells in two groups that
        // also have a click listener.
        List<EditText> list_first27 = new ArrayList<EditText>();
        list_first27.add(twentyseven);
        list_first27.add(one);
        list_first27.add(six);
        list_first27.add(eleven);
        list_first27.add(seventeen);
        list_first27.add(twentythree);
        List<EditText> list_second27 = new ArrayList<EditText>();
        list_second27.add(twentyseven);
        list_second27.add(twentyeight);
        list_second27.add(twentynine);
        list_second27.add(thirty);
        list_second27.add(thirtyone);
        twentyseven.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_second27, list_all_editText, hint_textView, hintmessage1, hintmessage11, activity) {
        });
        twentyseven.setOnClickListener(new customClickListener(list_first27, list_second27, hint_textView, hintmessage1, hintmessage11, activity) {
        });

        //check answer関連

        one.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        // Every cell gets its own Check_Answer instance, as one does above. All of them hold the
        // same cell list, answer array, percentage label, activity and root view, so the watcher
        // on any cell has the whole grid and every answer to hand.
        two.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        three.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        four.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        five.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        six.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        seven.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        eight.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        nine.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        ten.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        eleven.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twelve.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirteen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        fourteen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        fifteen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        sixteen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        seventeen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        eighteen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        nineteen.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twenty.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentyone.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentytwo.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentythree.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentyfour.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentyfive.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentysix.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentyseven.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentyeight.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        twentynine.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirty.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtyone.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtytwo.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtythree.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtyfour.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtyfive.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtysix.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtyseven.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtyeight.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        thirtynine.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        forty.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        fortyone.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        fortytwo.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});

        // nextfocusitem関連

        one.addTextChangedListener(new Next_focus_item(one, two, six,activity){
        });
        // Next_focus_item is added after Check_Answer on each cell, and a TextView notifies its
        // watchers in the order they were added, so the check sees each change first.
        two.addTextChangedListener(new Next_focus_item(two, three,activity){
        });
        three.addTextChangedListener(new Next_focus_item(three, four,activity){
        });
        // The form with two follow-on cells is used for one, four, eight, eleven, twenty,
        // twentythree, twentyeight, thirtyfour and thirtysix, each of which lies in two groups.
        // For four these are five, next in one to five, and seven, next in the hint-3 group.
        four.addTextChangedListener(new Next_focus_item(four, five, seven,activity){
        });
        six.addTextChangedListener(new Next_focus_item(six, eleven,activity){
        });
        eight.addTextChangedListener(new Next_focus_item(eight, fifteen, nine,activity){
        });
        eleven.addTextChangedListener(new Next_focus_item(eleven, seventeen, twelve,activity){
        });
        twelve.addTextChangedListener(new Next_focus_item(twelve, thirteen,activity){
        });
        thirteen.addTextChangedListener(new Next_focus_item(thirteen, fourteen,activity){
        });
        fourteen.addTextChangedListener(new Next_focus_item(fourteen, eighteen,activity){
        });
        seven.addTextChangedListener(new Next_focus_item(seven,fourteen,activity){
        });
        ten.addTextChangedListener(new Next_focus_item(ten, sixteen,activity){
        });
        fifteen.addTextChangedListener(new Next_focus_item(fifteen, twenty,activity){
        });
        twenty.addTextChangedListener(new Next_focus_item(twenty, twentyone, twentyfive,activity){
        });
        nine.addTextChangedListener(new Next_focus_item(nine, ten,activity){
        });
        sixteen.addTextChangedListener(new Next_focus_item(sixteen, twentytwo,activity){
        });
        seventeen.addTextChangedListener(new Next_focus_item(seventeen, twentythree,activity){
        });
        eighteen.addTextChangedListener(new Next_focus_item(eighteen, nineteen,activity){
        });
        nineteen.addTextChangedListener(new Next_focus_item(nineteen, twenty,activity){
        });
        twentyone.addTextChangedListener(new Next_focus_item(twentyone, twentytwo,activity){
        });
        twentytwo.addTextChangedListener(new Next_focus_item(twentytwo, twentysix,activity){
        });
        twentythree.addTextChangedListener(new Next_focus_item(twentythree,twentyseven, twentyfour, activity){
        });
        twentyfour.addTextChangedListener(new Next_focus_item(twentyfour,twentyeight,activity){
        });
        twentyseven.addTextChangedListener(new Next_focus_item(twentyseven,twentyeight,activity){
        });
        twentyeight.addTextChangedListener(new Next_focus_item(twentyeight,twentynine,thirtythree,activity){
        });
        twentynine.addTextChangedListener(new Next_focus_item(twentynine, thirty,activity){
        });
        thirty.addTextChangedListener(new Next_focus_item(thirty,thirtyone,activity){
        });
        thirtyone.addTextChangedListener(new Next_focus_item(thirtyone,thirtyfour,activity){
        });
        thirtytwo.addTextChangedListener(new Next_focus_item(thirtytwo,thirtysix,activity){
        });
        thirtythree.addTextChangedListener(new Next_focus_item(thirtythree,thirtyeight,activity){
        });
        thirtyfour.addTextChangedListener(new Next_focus_item(thirtyfour, thirtyfive,fortyone,activity){
        });
        thirtyfive.addTextChangedListener(new Next_focus_item(thirtyfive,thirtysix,activity){
        });
        thirtysix.addTextChangedListener(new Next_focus_item(thirtysix,thirtyseven,fortytwo,activity){
        });
        thirtyseven.addTextChangedListener(new Next_focus_item(thirtyseven,twentythree,activity){
        });
        thirtyeight.addTextChangedListener(new Next_focus_item(thirtyeight, thirtynine, activity){
        });
        thirtynine.addTextChangedListener(new Next_focus_item(thirtynine, forty,activity){
        });
        // This is the last focus-advance watcher. five, twentyfive, twentysix, fortyone and
        // fortytwo get none, so 37 cells have one.
        forty.addTextChangedListener(new Next_focus_item(forty,fortyone,activity){
        });

        //前の画面から戻ったらセーブデータを使って元通りにする

        if (this.all_enteredText_before.length() != 0) {
            // The restore runs only when onCreate found data. Character i of the saved string is
            // written to list index i, which relies on onPause having written one character per
            // cell in the same order. For example, a saved string starting "A0C" fills one with
            // "A", clears two and fills three with "C". The bound is the cell count, 42, so the
            // saved string must be at least that long.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // "0" is the empty-cell marker that onPause writes.
                if (String.valueOf(this.all_enteredText_before.charAt(i)).equals("0")) {
                    //括弧内に何も打ち込まれていなければ、EditTextを空にして、背景を白にして、フォーカスを外す
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    //括弧内に打ち込んだ情報があれば、EditTextにそれを書き込んで、背景を白にして、フォーカスを外す
                    list_all_editText.get(i).setText(String.valueOf(this.all_enteredText_before.charAt(i)));
                    // The filled case ends the same way as the empty case, so the two branches
                    // differ only in the text written.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        //キーボードボタン

        final Button button_1 = (Button)view.findViewById(R.id.button1);
        // The nine main keys and the extra keys ending in _1 are final so the anonymous listeners
        // can use them. button_1, button_2_1, button_3_1, button_4_1 and button_7_1 get no
        // listener of their own; they serve only as labels and highlight targets for other keys'
        // swipes.
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);
        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);


        // Key for A, B and C. A press shows A on this key, B on button_1 as the left choice and C
        // on button_2_1 as the up choice. The release picks centre, left or up with a 100-pixel
        // threshold.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                // getAction() is compared without masking, so events from a second finger carry
                // other values, match no case and are ignored.
                switch (event.getAction()) {
                    // The press origin is stored first because every MOVE, UP and CANCEL of this
                    // gesture measures its direction from it.
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // The touched border marks the key that a release without movement would
                        // choose.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        // button_2_1 is shown only for the length of the gesture; release and
                        // cancel set it invisible again.
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // The seven keys that take no part in this gesture get the concealed
                        // colour. On release the listener gives them the normal border drawable,
                        // which replaces this colour.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_MOVE: //移動している
                        // MOVE only recolours borders; no key event is sent until the finger
                        // lifts.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, so a drag past both thresholds counts as left.
                        // Example: origin (150, 120), now (40, 10): 150-100=50 is greater than 40,
                        // so button_1 is highlighted even though 120-100=20 is also greater than
                        // 10.
                        if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            // Up needs y more than 100 pixels above the origin, with x not past
                            // the left threshold. The other two candidates lose the touched
                            // border, so only one key is marked.
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            //中央
                            Log.d("test","中央(move)");
                            // Anything not far enough left or up lands here, including any
                            // movement to the right or downward, since those directions are not
                            // tested for this key.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // The release point alone decides the letter, using the same thresholds as
                        // the MOVE highlight. Example: origin (150, 120), release (150, 15): 50 is
                        // not greater than 150, so not left; 20 is greater than 15, so up, and C
                        // is sent.
                        currentX = event.getX();
                        currentY = event.getY();

                        // Every label, border and visibility change made on ACTION_DOWN is undone
                        // before the key events are sent, so the keyboard returns to rest
                        // whichever letter is chosen.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);
                        // setBackground with the normal border drawable replaces the concealed
                        // colour that ACTION_DOWN set with setBackgroundColor.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //左 30
                        //中央 29
                        //上 31
                        // backspace 67
                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // The delete event comes first, so a cell that already holds a letter
                            // loses it before the new one is typed. Both events are key-down only
                            // and travel through the activity to the view that has focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // META_SHIFT_ON makes the typed character upper case, matching
                            // all_answer. The down time and event time are both the current
                            // uptime.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            // The same pair of events as the left branch, with C in place of B.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // A release inside the thresholds types the key's centre letter, A.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // A cancelled gesture restores the keyboard as a release does. For this
                        // key the branch below only logs the direction and sends no key event.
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

                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                        }else {
                            //中央
                            Log.d("test","中央");
                        }
                        break;
                }

                // Returning true consumes every event. The rest of the gesture keeps coming to
                // this listener, and the button's own click handling does not run.
                return true;
            }
        });

        // Key for D, E and F: D in the centre, E on button_2 as the left choice and F on
        // button_3_1 as the up choice. It uses the same thresholds and order of tests as the A-B-C
        // key.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_2 is borrowed for the left choice, so it is relabelled E and left
                        // out of the concealed colouring; release writes ABC back onto it.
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
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, as on the A-B-C key, so a drag of more than
                        // 100 pixels both left and up highlights button_2.
                        if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            //中央
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // The release position picks among D, E and F by the same rules the MOVE
                        // branch used for the highlight.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Both the key's own label and the borrowed button_2's label are written
                        // back, and button_3_1 is set invisible again.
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

                        //左 33
                        //中央 32
                        //上 34
                        //backspace 67
                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted E, so the focused cell ends up holding E in
                            // place of any letter it had.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // On cancel this key resets as on release. It then sends the letter chosen
                        // from the cancel event's position by the release rules.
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

                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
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
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is still tested first, so a drag past both thresholds highlights
                        // button_4_1, and a release there sends H.
                        if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            //中央
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // Example: origin (80, 90), release (-30, 85): 80-100=-20 is greater than
                        // -30, so left, and H is sent. Coordinates are relative to this key, so a
                        // release beyond its left edge gives a negative x.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resets this key to GHI, blanks and hides button_4_1, and clears
                        // button_1's label, as the A-B-C key also does on release.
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
                        //左 36
                        //中央 35
                        //上 37
                        //backspace 67
                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted H.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // Cancel resets the keys as release does, then sends the letter chosen
                        // from the cancel position.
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


                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true;
            }
        });

        // Key for J, K and L: J in the centre, K on button_4 as the left choice and L on button_2
        // as the up choice. No extra key is used, so nothing is shown or hidden.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_4 and button_2 are borrowed and relabelled, so they are the two
                        // keys missing from the concealed colouring.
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
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up again. Only button_4, button_2 and this key
                        // change borders while the finger moves.
                        if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            //中央
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // Release chooses by the same thresholds. Example: origin (100, 100),
                        // release (95, -5): 0 is not greater than 95, so not left; 0 is greater
                        // than -5, so up, and L is sent.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three relabelled keys get their resting labels back: JKL, GHI and
                        // ABC. Any change to the resting labels of button_4 or button_2 has to be
                        // repeated in every listener that borrows them.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左 39
                        //中央 38
                        //上 40
                        //backspace 67
                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted K.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // Cancel resets as release does and sends the letter for the cancel
                        // position.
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

                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true;
            }
        });

        // Key for M, N and O: M in the centre, N on button_5 as the left choice and O on button_3
        // as the up choice.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_5 and button_3 are borrowed, so they are relabelled and left
                        // unconcealed.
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
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up. During the drag only this key, button_5 and
                        // button_3 change borders.
                        if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            //中央
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // Release picks M, N or O by the same thresholds as the highlight.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The resting labels MNO, JKL and DEF are written back.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左 42
                        //中央 41
                        //上 43
                        //backspace 67
                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted N.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // Cancel resets as release does and sends the letter for the cancel
                        // position.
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

                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        // Four-way key for P, Q, R and S: P in the centre, Q on button_7_1 as the left choice, R
        // on button_4 as the up choice and S on button_8 as the right choice. Right is tested
        // first, then left, then up.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_7_1 becomes visible for the gesture. button_4 and button_8 are
                        // borrowed, which is why neither is concealed.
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
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right needs x more than 100 pixels past the origin. Because right is
                        // checked before up, a drag up and to the right beyond both thresholds
                        // highlights S on button_8. Down-right works the same way, since y is not
                        // consulted for right.
                        if ((firstTouchX + 100) < currentX_moving){
                            //右
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            // Reached only when the drag is not far enough right. This key has
                            // four candidates, so each branch resets the other three borders.
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            // Up is the third test, so it applies only when x stays within 100
                            // pixels of the origin on both sides.
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            //中央
                            Log.d("test","中央(move)");
                            // Within 100 pixels horizontally and not more than 100 pixels up;
                            // downward movement of any size also ends here.
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // Example: origin (60, 70), release (175, 10): 60+100=160 is less than
                        // 175, so right, and S is sent even though the release is also more than
                        // 100 pixels up.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The borrowed labels are restored (GHI on button_4, TUV on button_8), and
                        // button_7_1 is blanked and hidden.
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

                        //左 45
                        //中央 44
                        //右 47
                        //上 46
                        //backspace 67
                        if ((firstTouchX + 100) < currentX){
                            //右
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted S.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // Cancel resets as release does and sends the letter for the cancel
                        // position, with the same four-way order of tests.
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

                        if ((firstTouchX + 100) < currentX){
                            //右
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true;
            }
        });

        // Key for T, U and V: T in the centre, U on button_7 as the left choice and V on button_5
        // as the up choice; only left and up are tested.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch (View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_7 and button_5 are borrowed and relabelled, and the remaining six
                        // main keys are concealed.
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
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, as on the other three-way keys.
                        if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            //中央
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // Release picks T, U or V. A drag to the right counts as centre on this
                        // key because right is not tested.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The resting labels TUV, PQRS and JKL go back on the three keys involved.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //左 49
                        //中央 48
                        //上 50
                        //backspace 67
                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted U.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // Cancel resets as release does and sends the letter for the cancel
                        // position.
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

                        if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true;
            }
        });

        // Four-way key for W, X, Y and Z: W in the centre, X on button_8 as the left choice, Y on
        // button_6 as the up choice and Z on button_9_1 as the right choice. Tests run right, then
        // left, then up.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //押している
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        // button_8, button_6 and button_9_1 are borrowed, so only the other six
                        // main keys are concealed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1 is relabelled Z here without any change to its visibility,
                        // and release sets it back to DELETE. It has its own listener, but this
                        // gesture stays with button_9 because that is where ACTION_DOWN landed.
                        button_9_1.setText("Z");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE: //移動している
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Right is tested first, so a drag past the right threshold highlights Z
                        // whatever the vertical movement.
                        if ((firstTouchX + 100) < currentX_moving){
                            //右
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchX - 100) > currentX_moving){
                            //左
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            // The left branch is reached only when the drag is not far enough
                            // right.
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if ((firstTouchY - 100) > currentY_moving){
                            //上
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            // Up is tried only after both horizontal tests fail.
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            //中央
                            Log.d("test","中央(move)");
                            // Centre covers small moves and any downward movement.
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    case MotionEvent.ACTION_UP: //離した
                        // Example: origin (90, 100), release (85, -10): 190 is not less than 85,
                        // so not right; -10 is not greater than 85, so not left; 0 is greater than
                        // -10, so up, and Y is sent.
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Between gestures button_9_1 shows DELETE, the label for what its own
                        // listener does.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //左 52
                        //中央 51
                        //右 54
                        //上 53
                        //backspace 67
                        if ((firstTouchX + 100) < currentX){
                            //右
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            // Delete, then shifted Z.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL: //キャンセル処理
                        // Cancel resets as release does, sets button_9_1 visible, and sends the
                        // letter for the cancel position.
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

                        if ((firstTouchX + 100) < currentX){
                            //右
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchX - 100) > currentX){
                            //左
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if ((firstTouchY - 100) > currentY){
                            //上
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            //中央
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Delete key: on release it sends one delete key event through the activity to the focused
        // cell. It returns false, so the button's own touch handling still runs after this
        // listener.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                // ACTION_DOWN only logs; the delete happens on release.
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch","Touch Down");

                }else if(event.getAction()== MotionEvent.ACTION_UP){
                    Log.v("OnTouch","Touch Up");
                    // No letter event follows, so the focused cell loses the character before its
                    // cursor and gains nothing.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return false;
            }

        });

        return view;
    }



    /**
     * Loads the back sound on each resume, before the superclass call, and stores the new handle
     * in soundId_back for the back button, overwriting the previous handle.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }


    //このフラグメントから別のフラグメントに移る際に呼び出される
    @Override
    public void onPause() {
        // Runs whenever the fragment pauses, including when the back button replaces it. After the
        // superclass call it writes the cells to the save file, then records this lesson's
        // percentage. A failed file write is only printed, so it does not stop the preference
        // update.
        super.onPause();
        //EditTextに入力された文字を保存しておく（空欄は0）
        ///data/data/パッケージ名/filesに保存される

        StringBuffer sb = new StringBuffer();
        // Example: cells holding "Y", nothing and "U" at indexes 0 to 2 give "Y0U" at the start of
        // the string. This is the layout the restore loop in onCreateView reads back.
        for (int i=0;i<list_all_editText.size();i++){
            if (list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0");
            }else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in a field, though only this method reads it.
        all_enteredText_now = sb.toString();
        try {
            // MODE_PRIVATE replaces any earlier file, so each pause overwrites the last save. The
            // file goes to the directory that openFileInput reads in onCreate.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_12_entered_answer.dat", Context.MODE_PRIVATE)));

            // Written with no trailing line break, so onCreate's readLine loop reads it back as
            // one piece.
            bw.write(all_enteredText_now);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //現段階の成功率を、進捗画面等で使う為にsharedpreferenceで保存しておく

        String percentage_text = percentage_textView.getText().toString();
        // The label's text is turned into a number string. "CLEARED" becomes "100"; anything else
        // is cut at its first "%", so "45%" becomes "45".
        if (percentage_text.equals("CLEARED")){
            // Both branches use the same preference file name and the same key, "12", so one
            // lookup finds the figure whichever branch stored it.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            String key = String.valueOf(lesson_num);
            String value = "100";
            e.putString(key, value);
            // commit writes synchronously and returns whether it succeeded; the result is not
            // used.
            e.commit();
        }else {
            // indexOf gives the position of the first "%", and substring(0, index) keeps
            // everything before it.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            String key = String.valueOf(lesson_num);
            // Stored as a string, like "100" in the other branch, so the value has the same type
            // in both cases.
            e.putString(key, percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }

    }


}

/*
 * Runs crossword lesson 27: 38 letter cells, a hint line that follows the selected word, a
 * progress label and a nine-key flick keypad. onCreate reads the letters saved by the last
 * onPause. onCreateView then wires every cell to focus, click, checking and auto-advance helpers,
 * puts the saved letters back, and turns keypad gestures into DEL-plus-letter key events sent
 * through the activity. onPause writes the cells back to a private file, one entry per cell with
 * "0" for an empty one, and stores the progress label's number under key "27" in shared
 * preferences. All nine flick-key listeners share the touch-position float fields.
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
 * A platform android.app.Fragment, so getActivity(), getResources() and getFragmentManager() in
 * the listeners below are the framework versions. They work only while the fragment is attached,
 * which holds while its view is on screen.
 */
public class Fragment_Lesson_27 extends Fragment {


    /**
     * Host activity. It is captured in onCreateView, handed to every listener helper built there,
     * and used again by onPause to open the save file, so onPause depends on onCreateView having
     * run first.
     */
    private Activity activity;
    /**
     * Finger position at ACTION_UP or ACTION_CANCEL. The release branches compare it with
     * firstTouchX/firstTouchY to pick which letter of the pressed key is typed.
     */
    private float currentX;
    /**
     * Start of the current keypad gesture, in the touched key's own coordinates. Whichever key
     * gets ACTION_DOWN sets it and every flick-key listener reads it, so each new press overwrites
     * the previous gesture's start.
     */
    private float firstTouchX;
    /**
     * Latest ACTION_MOVE position. It only decides which key is highlighted while the finger is
     * down; the typed letter comes from the release position in currentX/currentY.
     */
    private float currentX_moving;
    private float currentY_moving;
    private float currentY;
    private float firstTouchY;
    /**
     * Inflated root of this fragment. It is kept as a field because every Check_Answer helper
     * receives it along with the cells.
     */
    private View view;
    /**
     * The 38 cells in id order. Index i here, all_answer[i] and character i of the save string all
     * refer to the same cell, so adding or reordering a cell must change all three together.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Save string read in onCreate. It is empty on first launch and otherwise holds one entry per
     * cell in list order, as onPause writes it. onCreateView uses it to put letters back.
     */
    private String all_enteredText_before;
    /**
     * String built from the cells in onPause and written to the save file; onCreate reads it back
     * into all_enteredText_before on the next launch.
     */
    private String all_enteredText_now;
    /**
     * Only used as the shared-preferences key, as String.valueOf(27), so this lesson's progress is
     * stored under "27".
     */
    private int lesson_num=27;
    private GridLayout mainGridLayout;
    /**
     * Progress label handed to both checker helpers. onPause parses its text, either "CLEARED" or
     * a number before "%", to store the lesson's progress.
     */
    private TextView percentage_textView;
    /**
     * Sound id for the back button. onResume loads it and runs before the user can tap anything,
     * so onClick always plays an id from the latest resume.
     */
    private int soundId_back;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay public and empty. State comes from onCreate and the save file instead.
     */
    public Fragment_Lesson_27() {
        //Required empty public constructor
    }


    /**
     * Attaches an empty argument Bundle. getArguments() in onCreate is therefore non-null but has
     * nothing to read.
     */
    public static Fragment_Lesson_27 newInstance() {
        Fragment_Lesson_27 fragment = new Fragment_Lesson_27();
        Bundle args = new Bundle();
        // setArguments must run before the fragment is attached, which is why it happens here,
        // straight after construction.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment comes from newInstance, the arguments are an empty Bundle, so this
        // branch has nothing to do.
        if (getArguments() != null) {

        }

        // Collects the save file's text. readLine drops line terminators, so several lines would
        // be joined with no separator. onPause writes a single line, so one readLine normally
        // returns the whole save.
        StringBuffer fileText = new StringBuffer();

        // On first launch the file does not exist: openFileInput throws FileNotFoundException, the
        // stack trace is printed, and fileText stays empty, which selects the first-run branch
        // below.
        try {
            BufferedReader reader
                    = new BufferedReader(
                    new InputStreamReader(
                            getActivity().openFileInput("lesson_27_entered_answer.dat")));
            // ready() is true while buffered or underlying input remains, so the loop stops at end
            // of file after the one line onPause writes.
            while (reader.ready()) {

                fileText.append(reader.readLine());
            }
            reader.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty result, from a missing or empty file, means a fresh puzzle. onCreate runs
        // before onCreateView, so the value chosen here is ready when the restore step there
        // checks its length.
        if (fileText.toString().length()!=0){
            Log.d("test","2nd");
            all_enteredText_before=fileText.toString();

        }else {
            Log.d("test","1st");
            // The empty string is the first-run marker. The restore block in onCreateView skips
            // itself when the length is 0, leaving the cells as the layout defines them.
            all_enteredText_before="";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_lesson_27, container, false);

        // Cells 1 to 38. editTextN sits at index N-1 in list_all_editText and is checked against
        // all_answer[N-1]; for example editText1 is index 0 with answer D.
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


        // TYPE_NULL keeps the system soft keyboard from opening on these cells. Letters arrive
        // only through the key events dispatched by the keypad below.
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


        // One hint line shared by every focus and click listener below. Each listener is given the
        // hint string or strings of the word or words its cell belongs to.
        final TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);
        // The same label is read back in onPause, so whatever the checkers put into it decides the
        // stored progress.
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);

        Button back_button=(Button)view.findViewById(R.id.back_button);
        // Back returns to the lesson list. Replacing this fragment in the container pauses it, so
        // onPause saves the letters and the progress on the way out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Plays the id loaded in onResume.
                Music_Assets.playSound(soundId_back);

                // A new list fragment is built on every tap rather than reused.
                Fragment_lesson_selection_list fragment=Fragment_lesson_selection_list.newInstance();
                FragmentManager manager=getFragmentManager();
                FragmentTransaction ft=manager.beginTransaction();
                // replace removes this fragment from R.id.fragment_content. The transaction is not
                // added to the back stack, so popping the stack cannot bring this lesson back.
                ft.replace(R.id.fragment_content,fragment);
                ft.commit();

            }
        });

        // Captured here, before the helpers below are constructed, because each of them receives
        // it; onPause also uses it for the save file.
        activity=getActivity();

        // The order of these add calls fixes each cell's index for the answers, the save string
        // and the restore loop.
        list_all_editText=new ArrayList<>();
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

        // Expected letter per cell: all_answer[i] belongs to editText(i+1). Read along the word
        // lists below, they spell the words; for example cells 1,2,3,4 give D,E,A,F and cells
        // 3,6,12,16,22 give A,R,G,U,E. Every letter is upper case, the same case the shifted
        // keypad events produce.
        String[] all_answer=new String[38];
        all_answer[0]="D";
        all_answer[1]="E";
        all_answer[2]="A";
        all_answer[3]="F";
        all_answer[4]="I";
        all_answer[5]="R";
        all_answer[6]="A";
        all_answer[7]="W";
        all_answer[8]="A";
        all_answer[9]="Y";
        all_answer[10]="G";
        all_answer[11]="G";
        all_answer[12]="N";
        all_answer[13]="R";
        all_answer[14]="B";
        all_answer[15]="U";
        all_answer[16]="S";
        // Cell 18 (index 17) ends two words: down 7,13,18 reads A,N,Y and across 15,16,17,18 reads
        // B,U,S,Y, so both need Y here.
        all_answer[17]="Y";
        all_answer[18]="E";
        all_answer[19]="P";
        all_answer[20]="O";
        all_answer[21]="E";
        all_answer[22]="M";
        all_answer[23]="B";
        all_answer[24]="A";
        all_answer[25]="D";
        all_answer[26]="M";
        all_answer[27]="A";
        all_answer[28]="A";
        all_answer[29]="B";
        // Cells 30 to 36 (indices 29 to 35) form the longest word, B,A,L,A,N,C,E; cell 30 is also
        // the last B of the down word 15,21,27,30 (B,O,M,B).
        all_answer[30]="A";
        all_answer[31]="L";
        all_answer[32]="A";
        all_answer[33]="N";
        all_answer[34]="C";
        all_answer[35]="E";
        all_answer[36]="L";
        all_answer[37]="K";



        // Built with the cells, the answers and the progress label, and run once at this point.
        // The saved letters are only put back further down, so this check sees the cells before
        // the restore; the per-cell watchers added later react to the restore itself.
        Checkanswer_afterLoad c_a=new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        c_a.check();


        // Thirteen hints, one per word. For example hint 1 goes with cells 1,5,11 (D,I,G), hint 2
        // with 1,2,3,4, hint 3 with 3,6,12,16,22, and hint 13 with cells 30 to 36. Every cell of a
        // word receives the same hint, so focusing any of them shows one text.
        final String hintmessage1=getResources().getString(R.string.hint_27_1);
        final String hintmessage2=getResources().getString(R.string.hint_27_2);
        final String hintmessage3=getResources().getString(R.string.hint_27_3);
        final String hintmessage4=getResources().getString(R.string.hint_27_4);
        final String hintmessage5=getResources().getString(R.string.hint_27_5);
        final String hintmessage6=getResources().getString(R.string.hint_27_6);
        final String hintmessage7=getResources().getString(R.string.hint_27_7);
        final String hintmessage8=getResources().getString(R.string.hint_27_8);
        final String hintmessage9=getResources().getString(R.string.hint_27_9);
        final String hintmessage10=getResources().getString(R.string.hint_27_10);
        final String hintmessage11=getResources().getString(R.string.hint_27_11);
        final String hintmessage12=getResources().getString(R.string.hint_27_12);
        final String hintmessage13=getResources().getString(R.string.hint_27_13);


        // Each word list starts with the cell that owns the listener and then follows the word's
        // cells, wrapping round to its first cell. For editText22 in the down word 3,6,12,16,22
        // the list is 22,3,6,12,16.
        List<EditText> list_first;
        List<EditText> list_second;

        // A new ArrayList is made for each listener, so later add calls never change a list
        // already passed to an earlier listener, whether or not that listener keeps the reference.
        list_first=new ArrayList<>();
        list_first.add(editText1);
        list_first.add(editText5);
        list_first.add(editText11);

        list_second=new ArrayList<>();
        list_second.add(editText1);
        list_second.add(editText2);
        list_second.add(editText3);
        list_second.add(editText4);

        // Crossing cells use the two-list form: list_first with the first hint and list_second
        // with the second. Here that is the down word 1,5,11 with hint 1 and the across word
        // 1,2,3,4 with hint 2; the full cell list is passed as well.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView, hintmessage1,hintmessage2,activity) {
        });

        // A cell focusable in touch mode takes focus on the first tap without a click. Later taps
        // on the already focused cell bring no focus change and reach this click listener, which
        // gets the same two words and hints. Only the sixteen crossing cells have one.
        editText1.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage1,hintmessage2,activity) {
        });


        // Cells in one word only use the single-list form: the word from this cell on, here 2,3,4
        // then wrapping to 1, with hint 2.
        list_first=new ArrayList<>();
        list_first.add(editText2);
        list_first.add(editText3);
        list_first.add(editText4);
        list_first.add(editText1);
        // The single-list form takes no second word or hint, only this cell's word, the full cell
        // list, the hint view, one hint and the activity.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage2,activity) {
        });


        // editText3 crosses the down word 3,6,12,16,22 (hint 3) and the across word 1 to 4 (hint
        // 2); list_second is that across word rotated to start at 3, giving 3,4,1,2.
        list_first=new ArrayList<>();
        list_first.add(editText3);
        list_first.add(editText6);
        list_first.add(editText12);
        list_first.add(editText16);
        list_first.add(editText22);

        list_second=new ArrayList<>();
        list_second.add(editText3);
        list_second.add(editText4);
        list_second.add(editText1);
        list_second.add(editText2);


        // The argument order pairs list_first with hintmessage3 and list_second with hintmessage2.
        // Swapping the lists without swapping the hints would show the wrong hint for each word.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage3,hintmessage2,activity) {
        });

        // The click listener gets the same lists and hints as the focus listener just above, so
        // both callbacks work on the same two words.
        editText3.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage3,hintmessage2,activity) {
        });



        // editText4 ends the across word 1 to 4; its list runs 4,3,2,1, backwards, whereas the
        // other single-word cells list their word forwards from themselves.
        list_first=new ArrayList<>();
        list_first.add(editText4);
        list_first.add(editText3);
        list_first.add(editText2);
        list_first.add(editText1);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage2,activity) {
        });


        // editText7 starts the down word 7,13,18 (A,N,Y, hint 4) and the across word 7,8,9,10
        // (A,W,A,Y, hint 5).
        list_first=new ArrayList<>();
        list_first.add(editText7);
        list_first.add(editText13);
        list_first.add(editText18);


        list_second=new ArrayList<>();
        list_second.add(editText7);
        list_second.add(editText8);
        list_second.add(editText9);
        list_second.add(editText10);


        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage4,hintmessage5,activity) {
        });


        // As at every crossing cell, the tap listener mirrors the focus listener's two words so
        // that repeated taps on cell 7 reach code that knows both words.
        editText7.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage4,hintmessage5,activity) {
        });


        // editText14 lies only in the down word 9,14,19,25 (A,R,E,A) with hint 6. Its list is that
        // word rotated to start at 14, giving 14,19,25,9.
        list_first=new ArrayList<>();
        list_first.add(editText14);
        list_first.add(editText19);
        list_first.add(editText25);
        list_first.add(editText9);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage6,activity) {
        });


        // editText18 ends both of its words: down 7,13,18 with hint 4 and across 15,16,17,18
        // (B,U,S,Y) with hint 8. Both lists are rotated to start at 18.
        list_first=new ArrayList<>();
        list_first.add(editText18);
        list_first.add(editText7);
        list_first.add(editText13);


        list_second=new ArrayList<>();
        list_second.add(editText18);
        list_second.add(editText15);
        list_second.add(editText16);
        list_second.add(editText17);


        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage4,hintmessage8,activity) {
        });

        editText18.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage4,hintmessage8,activity) {
        });

        // editText19 is the third cell of the down word with hint 6, so its list is 19,25 then
        // wraps to 9,14.
        list_first=new ArrayList<>();
        list_first.add(editText19);
        list_first.add(editText25);
        list_first.add(editText9);
        list_first.add(editText14);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage6,activity) {
        });



        // editText20 starts the across word 20 to 23 (P,O,E,M) and is in no down word, so it gets
        // hint 10 alone.
        list_first=new ArrayList<>();
        list_first.add(editText20);
        list_first.add(editText21);
        list_first.add(editText22);
        list_first.add(editText23);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage10,activity) {
        });



        // editText21 is second in the down word 15,21,27,30 (B,O,M,B, hint 7) and second in the
        // across word 20 to 23 (hint 10); both lists wrap round to their first cells.
        list_first=new ArrayList<>();
        list_first.add(editText21);
        list_first.add(editText27);
        list_first.add(editText30);
        list_first.add(editText15);


        list_second=new ArrayList<>();
        list_second.add(editText21);
        list_second.add(editText22);
        list_second.add(editText23);
        list_second.add(editText20);


        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage7,hintmessage10,activity) {
        });

        editText21.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage7,hintmessage10,activity) {
        });

        // editText22 ends the down word with hint 3 and sits third in the across word with hint
        // 10; list_second is 22,23 and then wraps to 20,21.
        list_first=new ArrayList<>();
        list_first.add(editText22);
        list_first.add(editText3);
        list_first.add(editText6);
        list_first.add(editText12);
        list_first.add(editText16);


        list_second=new ArrayList<>();
        list_second.add(editText22);
        list_second.add(editText23);
        list_second.add(editText20);
        list_second.add(editText21);


        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage3,hintmessage10,activity) {
        });

        editText22.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage3,hintmessage10,activity) {
        });


        // editText5 and editText11 share hint 1 with editText1; their lists are the word 1,5,11
        // rotated to start at each cell, here 5,11,1.
        list_first=new ArrayList<>();
        list_first.add(editText5);
        list_first.add(editText11);
        list_first.add(editText1);

        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage1,activity) {

        });


        list_first=new ArrayList<>();
        list_first.add(editText11);
        list_first.add(editText1);
        list_first.add(editText5);

        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage1,activity) {

        });


        // editText6 and editText12 use hint 3, like editText3, editText16 and editText22, so
        // focusing any cell of A,R,G,U,E shows the same hint.
        list_first=new ArrayList<>();
        list_first.add(editText6);
        list_first.add(editText12);
        list_first.add(editText16);
        list_first.add(editText22);
        list_first.add(editText3);

        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage3,activity) {

        });


        list_first=new ArrayList<>();
        list_first.add(editText12);
        list_first.add(editText16);
        list_first.add(editText22);
        list_first.add(editText3);
        list_first.add(editText6);

        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage3,activity) {

        });

        // editText13 is the middle of the down word 7,13,18 with hint 4, listed as 13,18,7.
        list_first=new ArrayList<>();
        list_first.add(editText13);
        list_first.add(editText18);
        list_first.add(editText7);

        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage4,activity) {

        });


        // editText8 and editText10 belong only to the across word 7 to 10, hint 5; editText8's
        // list is 8,9,10,7.
        list_first=new ArrayList<>();
        list_first.add(editText8);
        list_first.add(editText9);
        list_first.add(editText10);
        list_first.add(editText7);

        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage5,activity) {

        });

        // editText9 crosses the down word 9,14,19,25 (hint 6) and the across word 7 to 10 (hint
        // 5), where it is third, so list_second wraps from 10 to 7,8.
        list_first=new ArrayList<>();
        list_first.add(editText9);
        list_first.add(editText14);
        list_first.add(editText19);
        list_first.add(editText25);


        list_second=new ArrayList<>();
        list_second.add(editText9);
        list_second.add(editText10);
        list_second.add(editText7);
        list_second.add(editText8);


        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage6,hintmessage5,activity) {
        });

        editText9.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage6,hintmessage5,activity) {
        });

        // editText10 ends the across word, so its rotation is 10 followed by 7,8,9.
        list_first=new ArrayList<>();
        list_first.add(editText10);
        list_first.add(editText7);
        list_first.add(editText8);
        list_first.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage5,activity) {
        });


        // editText15 starts both of its words: the down word 15,21,27,30 with hint 7 and the
        // across word 15 to 18 with hint 8, so neither list wraps.
        list_first=new ArrayList<>();
        list_first.add(editText15);
        list_first.add(editText21);
        list_first.add(editText27);
        list_first.add(editText30);

        list_second=new ArrayList<>();
        list_second.add(editText15);
        list_second.add(editText16);
        list_second.add(editText17);
        list_second.add(editText18);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage7,hintmessage8,activity) {
        });

        editText15.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage7,hintmessage8,activity) {
        });

        // editText25 ends the down word 9,14,19,25 and is the middle of the across word 24,25,26
        // (B,A,D, hint 12). Its second list is 25,26,24, wrapping from 26 back to 24.
        list_first=new ArrayList<>();
        list_first.add(editText25);
        list_first.add(editText9);
        list_first.add(editText14);
        list_first.add(editText19);

        list_second=new ArrayList<>();
        list_second.add(editText25);
        list_second.add(editText26);
        list_second.add(editText24);

        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage6,hintmessage12,activity) {
        });

        editText25.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage6,hintmessage12,activity) {
        });


        // editText26 ends the three-cell across word with hint 12, listed as 26,24,25.
        list_first=new ArrayList<>();
        list_first.add(editText26);
        list_first.add(editText24);
        list_first.add(editText25);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage12,activity) {
        });


        // editText16 is fourth in the down word with hint 3 and second in the across word 15 to 18
        // with hint 8.
        list_first=new ArrayList<>();
        list_first.add(editText16);
        list_first.add(editText22);
        list_first.add(editText3);
        list_first.add(editText6);
        list_first.add(editText12);


        list_second=new ArrayList<>();
        list_second.add(editText16);
        list_second.add(editText17);
        list_second.add(editText18);
        list_second.add(editText15);

        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage3,hintmessage8,activity) {
        });

        editText16.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage3,hintmessage8,activity) {
        });



        // editText17 starts the down word 17,23,28,32,37 (S,M,A,L,L, hint 9) and is third in the
        // across word 15 to 18 (hint 8).
        list_first=new ArrayList<>();
        list_first.add(editText17);
        list_first.add(editText23);
        list_first.add(editText28);
        list_first.add(editText32);
        list_first.add(editText37);


        list_second=new ArrayList<>();
        list_second.add(editText17);
        list_second.add(editText18);
        list_second.add(editText15);
        list_second.add(editText16);


        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage9,hintmessage8,activity) {
        });

        editText17.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage9,hintmessage8,activity) {
        });




        // editText23 is second in the down word with hint 9 and ends the across word 20 to 23 with
        // hint 10, so list_second is 23,20,21,22.
        list_first=new ArrayList<>();
        list_first.add(editText23);
        list_first.add(editText28);
        list_first.add(editText32);
        list_first.add(editText37);
        list_first.add(editText17);


        list_second=new ArrayList<>();
        list_second.add(editText23);
        list_second.add(editText20);
        list_second.add(editText21);
        list_second.add(editText22);


        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage9,hintmessage10,activity) {
        });

        editText23.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage9,hintmessage10,activity) {
        });


        // editText24 starts the down word 24,29,34,38 (B,A,N,K, hint 11) and the across word
        // 24,25,26 (hint 12).
        list_first=new ArrayList<>();
        list_first.add(editText24);
        list_first.add(editText29);
        list_first.add(editText34);
        list_first.add(editText38);


        list_second=new ArrayList<>();
        list_second.add(editText24);
        list_second.add(editText25);
        list_second.add(editText26);


        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage11,hintmessage12,activity) {
        });

        editText24.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage11,hintmessage12,activity) {
        });


        // editText28 is third in the down word with hint 9; its list runs 28,32,37, then wraps to
        // 17,23.
        list_first=new ArrayList<>();
        list_first.add(editText28);
        list_first.add(editText32);
        list_first.add(editText37);
        list_first.add(editText17);
        list_first.add(editText23);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage9,activity) {
        });



        // editText33 is in the seven-cell across word 30 to 36 (hint 13). Its list runs 33 to 36
        // and then wraps to 30,31,32.
        list_first=new ArrayList<>();
        list_first.add(editText33);
        list_first.add(editText34);
        list_first.add(editText35);
        list_first.add(editText36);
        list_first.add(editText30);
        list_first.add(editText31);
        list_first.add(editText32);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage13,activity) {
        });



        // editText38 ends the down word 24,29,34,38 with hint 11, listed as 38,24,29,34.
        list_first=new ArrayList<>();
        list_first.add(editText38);
        list_first.add(editText24);
        list_first.add(editText29);
        list_first.add(editText34);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage11,activity) {
        });



        // editText29 is second in the same down word, hint 11, listed as 29,34,38,24.
        list_first=new ArrayList<>();
        list_first.add(editText29);
        list_first.add(editText34);
        list_first.add(editText38);
        list_first.add(editText24);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage11,activity) {
        });


        // editText30 ends the down word 15,21,27,30 (hint 7) and starts the across word 30 to 36
        // (hint 13), so only its first list wraps.
        list_first=new ArrayList<>();
        list_first.add(editText30);
        list_first.add(editText15);
        list_first.add(editText21);
        list_first.add(editText27);


        list_second=new ArrayList<>();
        list_second.add(editText30);
        list_second.add(editText31);
        list_second.add(editText32);
        list_second.add(editText33);
        list_second.add(editText34);
        list_second.add(editText35);
        list_second.add(editText36);


        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage7,hintmessage13,activity) {
        });

        editText30.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage7,hintmessage13,activity) {
        });



        // editText31 is second in the across word with hint 13; its list is the seven cells from
        // 31, wrapping to 30.
        list_first=new ArrayList<>();
        list_first.add(editText31);
        list_first.add(editText32);
        list_first.add(editText33);
        list_first.add(editText34);
        list_first.add(editText35);
        list_first.add(editText36);
        list_first.add(editText30);

        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage13,activity) {
        });



        // editText34 is third in the down word with hint 11 and fifth in the across word with hint
        // 13; list_second is 34,35,36 and then wraps to 30 to 33.
        list_first=new ArrayList<>();
        list_first.add(editText34);
        list_first.add(editText38);
        list_first.add(editText24);
        list_first.add(editText29);

        list_second=new ArrayList<>();
        list_second.add(editText34);
        list_second.add(editText35);
        list_second.add(editText36);
        list_second.add(editText30);
        list_second.add(editText31);
        list_second.add(editText32);
        list_second.add(editText33);

        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage11,hintmessage13,activity) {
        });

        editText34.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage11,hintmessage13,activity) {
        });



        // editText35 and editText36 finish the across word, each listing all seven cells from
        // itself with hint 13.
        list_first=new ArrayList<>();
        list_first.add(editText35);
        list_first.add(editText36);
        list_first.add(editText30);
        list_first.add(editText31);
        list_first.add(editText32);
        list_first.add(editText33);
        list_first.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage13,activity) {
        });



        list_first=new ArrayList<>();
        list_first.add(editText36);
        list_first.add(editText30);
        list_first.add(editText31);
        list_first.add(editText32);
        list_first.add(editText33);
        list_first.add(editText34);
        list_first.add(editText35);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage13,activity) {
        });


        // editText37 ends the down word with hint 9, listed as 37,17,23,28,32.
        list_first=new ArrayList<>();
        list_first.add(editText37);
        list_first.add(editText17);
        list_first.add(editText23);
        list_first.add(editText28);
        list_first.add(editText32);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage9,activity) {
        });



        // editText32 is fourth in the down word 17 to 37 (hint 9) and third in the across word 30
        // to 36 (hint 13).
        list_first=new ArrayList<>();
        list_first.add(editText32);
        list_first.add(editText37);
        list_first.add(editText17);
        list_first.add(editText23);
        list_first.add(editText28);


        list_second=new ArrayList<>();
        list_second.add(editText32);
        list_second.add(editText33);
        list_second.add(editText34);
        list_second.add(editText35);
        list_second.add(editText36);
        list_second.add(editText30);
        list_second.add(editText31);


        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_second,list_all_editText,hint_textView,hintmessage9,hintmessage13,activity) {
        });

        editText32.setOnClickListener(new customClickListener(list_first,list_second,hint_textView,hintmessage9,hintmessage13,activity) {
        });


        // editText27 belongs only to the down word 15,21,27,30 with hint 7; its list is 27,30,
        // then wraps to 15,21.
        list_first=new ArrayList<>();
        list_first.add(editText27);
        list_first.add(editText30);
        list_first.add(editText15);
        list_first.add(editText21);

        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first,list_all_editText,hint_textView,hintmessage7,activity) {
        });



        // Every cell gets its own checker holding all 38 cells, the answers, the progress label,
        // the activity and the root view, so a change in any one cell leads to a check with the
        // whole grid in view. TextView runs its TextWatchers on setText as well as on typing, so
        // the restore step below triggers these too.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });

        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });

        // Each watcher is a separate instance, so watchers on different cells share no state
        // except the objects passed in.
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

        // These checkers are added before the Next_focus_item watchers, and a TextView calls its
        // watchers in the order they were added, so on each change a cell's checker runs before
        // its auto-advance watcher.
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });



        //Auto_next_focus

        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,editText5,activity) {
        });

        // Next_focus_item takes a cell and the cell or cells after it in its words: two where both
        // words continue, such as editText1 above with 2 across and 5 down, and one otherwise, as
        // here 2 to 3.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity) {
        });


        // For crossing cells the second argument is the next cell down and the third the next cell
        // across, here 6 then 4; editText1 alone lists its across neighbour first.
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText6,editText4,activity) {
        });


        editText5.addTextChangedListener(new Next_focus_item(editText5,editText11,activity) {
        });


        editText6.addTextChangedListener(new Next_focus_item(editText6,editText12,activity) {
        });

        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity) {
        });


        editText12.addTextChangedListener(new Next_focus_item(editText12,editText16,activity) {
        });


        // Cells 4, 10, 11, 18, 26, 36, 37 and 38 get no auto-advance watcher. Each of them is the
        // last cell of every word it belongs to.
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText18,activity) {
        });

        editText14.addTextChangedListener(new Next_focus_item(editText14,editText19,activity) {
        });


        editText7.addTextChangedListener(new Next_focus_item(editText7,editText13,editText8,activity) {
        });


        editText15.addTextChangedListener(new Next_focus_item(editText15,editText21,editText16,activity) {
        });

        editText20.addTextChangedListener(new Next_focus_item(editText20,editText21,activity) {
        });



        // editText9 continues down to 14 and across to 10, matching its two word lists above.
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,editText10,activity) {
        });

        editText16.addTextChangedListener(new Next_focus_item(editText16,editText22,editText17,activity) {
        });

        editText17.addTextChangedListener(new Next_focus_item(editText17,editText23,editText18,activity) {
        });



        editText19.addTextChangedListener(new Next_focus_item(editText19,editText25,activity) {
        });

        editText21.addTextChangedListener(new Next_focus_item(editText21,editText27,editText22,activity) {
        });
        // editText22 ends its down word but not its across word, so only the across successor 23
        // is given.
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity) {
        });
        // editText23 ends the across word 20 to 23 but continues the down word, so only 28 is
        // given.
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText28,activity) {
        });
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText29,editText25,activity) {
        });

        editText25.addTextChangedListener(new Next_focus_item(editText25,editText26,activity) {
        });

        editText27.addTextChangedListener(new Next_focus_item(editText27,editText30,activity) {
        });
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText32,activity) {
        });
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText34,activity) {
        });
        // Cells 30 to 35 chain along the seven-cell across word, one step each, while 32 and 34
        // also continue down.
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31,activity) {
        });
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText32,activity) {
        });
        // editText32 continues down to 37 and across to 33.
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText37,editText33,activity) {
        });
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity) {
        });
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText38,editText35,activity) {
        });
        // editText35 hands on to 36, which has no watcher because it ends the across word.
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText36,activity) {
        });





        //set entered answer when already existed one
        if(all_enteredText_before.length()!=0){

            // Runs after every watcher is attached, so each restored letter passes through the
            // Check_Answer and Next_focus_item watchers just as a typed one would.
            for(int i=0; i < list_all_editText.size(); i++){
                // Character i of the save belongs to cell i, and "0" means empty. For example a
                // save starting "D0A" puts D in cell 1, leaves cell 2 blank and puts A in cell 3.
                // The loop reads indices 0 to 37, so the save must have an entry for every cell,
                // as onPause writes it.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0") ){

                    list_all_editText.get(i).setText("");
                    // Both branches reset the background to white and then clear focus after
                    // setText, so each restored cell ends unfocused whatever focus changes
                    // happened while its text was set.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }else {

                    // One character becomes the cell's whole text; the keypad keeps each cell to
                    // one letter by sending DEL before every letter.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        //keyboard

        final Button button_1=(Button)view.findViewById(R.id.button1);
        // Nine flick keys plus the extra keys button2_1, 3_1, 4_1, 7_1 and 9_1. During a press
        // some neighbours are relabelled to show what each flick types and the rest are shaded;
        // release puts every label and border back.
        final Button button_2=(Button)view.findViewById(R.id.button2);
        final Button button_3=(Button)view.findViewById(R.id.button3);
        final Button button_4=(Button)view.findViewById(R.id.button4);
        final Button button_5=(Button)view.findViewById(R.id.button5);
        final Button button_6=(Button)view.findViewById(R.id.button6);
        final Button button_7=(Button)view.findViewById(R.id.button7);
        final Button button_8=(Button)view.findViewById(R.id.button8);
        final Button button_9=(Button)view.findViewById(R.id.button9);

        // The _1 keys show an extra letter while a key is held. button2_1, 3_1, 4_1 and 7_1 are
        // shown on press and hidden on release, while button9_1 reads DELETE between presses.
        final Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        final Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        final Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        final Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);




        //button_2
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key ABC: a tap types A, a flick left types B (shown on button_1) and a
                // flick up types C (shown on button2_1). Returning true consumes the gesture, so
                // MOVE and UP keep arriving after the finger leaves the key, and getX/getY may
                // then lie outside it or be negative.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Start point in the key's own coordinates. MOVE and UP compare against it
                        // with a fixed 100-pixel margin in each direction.
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);


                        // Pressed look on this key. The setText calls on the neighbours show which
                        // letter each direction will type.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");

                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");



                        // The keys that are not flick targets get a flat shaded colour; button_1
                        // is not shaded because it shows B.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();

                        // Release restores every label, border and visibility before any letter is
                        // chosen, so the keypad is back to normal whatever the direction was.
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


                        // Left is tested before up, so a diagonal drag past both thresholds types
                        // the left letter. With a press at (150, 200): release at (30, 60) gives
                        // 50 > 30, so B; release at (80, 60) fails left, then 100 > 60, so C;
                        // release at (120, 180) passes neither, so A.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            // DEL goes first and removes the cell's current letter, so the new
                            // letter replaces it instead of being added after it; on an empty cell
                            // DEL has nothing to remove.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            // A key-down event with META_SHIFT_ON, so the focused EditText inserts
                            // the upper-case letter. Activity.dispatchKeyEvent hands it to the
                            // window, which delivers it to the view that has focus, normally the
                            // selected cell.
                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    // Moves only change highlighting. They use the same thresholds and test order
                    // as release, so the lit key is the letter a release at that point would type.
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX-100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // button_1 carries B during this press, so lighting it marks left as
                            // the current choice; the other two candidates go back to normal
                            // borders.
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    // ACTION_CANCEL arrives when something else, such as a parent view, takes over
                    // the gesture. On this key it resets the keypad the same way as release, but
                    // it only logs the direction and types nothing.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();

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


                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                        }else {

                            Log.d("test","中央");

                        }

                        break;
                }

                return true;
            }
        });




        //button_3
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key DEF: a tap types D, a flick left types E (shown on button_2) and a
                // flick up types F (shown on button3_1). It uses the same 100-pixel thresholds and
                // left-before-up order as ABC.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_3.setText("D");
                        button_2.setText("E");

                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");



                        // Here button_1 is shaded as well, while button_2 is left as is because it
                        // shows E for the left flick.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release also puts back button_2's ABC label, which the press replaced
                        // with E.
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


                        // With a press at x=200, release at x=90 gives 100 > 90, so E; release at
                        // x=110 fails left and falls through to the up test.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX-100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Left lights button_2, which holds E during this press.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();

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


                        // On this key cancel does more than reset: it sends DEL and a letter,
                        // chosen from the cancel position by the same rules as release.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));


                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }

                return true;
            }
        });



        //button_4
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key GHI: a tap types G, a flick left types H (shown on button4_1) and a
                // flick up types I (shown on button_1). The MOVE branch follows that layout,
                // lighting button4_1 for left and button_1 for up.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");

                        // button4_1 only becomes visible now; it already got H just above, so it
                        // shows its letter as soon as it appears.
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
                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release hides button4_1 again and clears button_1, both of which only
                        // carry letters during a GHI press.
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


                        // With a press at (160, 150): release at (40, 150) gives H; release at
                        // (140, 20) fails left, then 50 > 20, so I; release at (140, 140) gives G.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX-100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Left lights button4_1 because that key shows H during this press,
                            // unlike ABC and DEF where the left letter sits on an ordinary key.
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();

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


                        // Cancel on GHI types a letter as well, by the same direction rules as
                        // release.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));


                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }

                return true;
            }
        });


        //button5
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key JKL: a tap types J, a flick left types K (shown on button_4) and a
                // flick up types L (shown on button_2). No extra key is involved, so release only
                // has to put back the GHI and ABC labels.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");



                        // button_4 and button_2 stay unshaded because they carry K and L during
                        // this press.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();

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


                        // With a press at x=180, release at x=70 types K because 80 > 70; release
                        // at x=90 falls through to the up test.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX-100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Left lights button_4, which holds K.
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();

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


                        // Cancel on JKL also types a letter, using the same rules as release.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;
                }

                return true;
            }
        });


        //button6
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key MNO: a tap types M, a flick left types N (shown on button_5) and a
                // flick up types O (shown on button_3).
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");



                        // button_5 and button_3 stay unshaded since they carry N and O while this
                        // key is held.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release restores JKL and DEF on the two neighbours, which the press
                        // relabelled.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");



                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // With a press at y=220 and no large horizontal move, release at y=100
                        // gives 120 > 100, so O; release at y=130 types M.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX-100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Left lights button_5, which shows N.
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();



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

                        // Cancel on MNO also sends DEL and a letter, like release.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;
                }

                return true;
            }
        });


        //button7
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key PQRS has four directions: a tap types P, a flick right types S (shown
                // on button_8), left types Q (shown on button7_1) and up types R (shown on
                // button_4). Right is tested first, then left, then up.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");


                        button_7_1.setVisibility(View.VISIBLE);



                        // button_4 and button_8 stay unshaded because they show R and S; every
                        // other key except this one is shaded.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Release restores GHI and TUV on the neighbours and clears button7_1
                        // before it is hidden.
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


                        // With a press at x=100: release at x=250 passes 200 < 250, so S; release
                        // at x=-20 fails right, then 0 > -20, so Q. A point cannot pass both right
                        // and left, but either one wins over up.
                        if((firstTouchX+100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchX-100) > currentX){

                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        // The right test comes first here too, and lights button_8, which carries
                        // S during this press.
                        if((firstTouchX+100) < currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if ((firstTouchX-100) > currentX_moving){

                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Left lights button7_1, which carries Q.
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            // Up lights button_4, which carries R.
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();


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


                        // Cancel on PQRS types a letter with the same four-way rules as release.
                        if((firstTouchX+100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchX-100) > currentX){

                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;
                }

                return true;
            }
        });



        //button8
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key TUV: a tap types T, a flick left types U (shown on button_7) and a
                // flick up types V (shown on button_5).
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");



                        // button_7 and button_5 are not shaded because they carry U and V.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release restores the PQRS and JKL labels that the press replaced.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");




                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // With a press at (150, 150), release at (20, 20) passes both tests, but
                        // left is checked first, so U is typed rather than V.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX-100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Left lights button_7, which shows U.
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();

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


                        // Cancel on TUV also sends DEL and a letter by the release rules.
                        if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;
                }

                return true;
            }
        });




        //button9
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Flick key WXYZ: a tap types W, a flick right types Z (shown on button9_1), left
                // types X (shown on button_8) and up types Y (shown on button_6). Right is tested
                // first, then left, then up.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX=event.getX();
                        firstTouchY=event.getY();

                        String first_xy=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));


                        Log.d("first",first_xy);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button9_1 normally reads DELETE; it shows Z only while this key is held,
                        // and it is never hidden, so it needs no visibility change here.
                        button_9_1.setText("Z");



                        // button_6 and button_8 stay unshaded because they carry Y and X.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                        break;

                    case MotionEvent.ACTION_UP:

                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button9_1 goes back to DELETE, since outside a WXYZ press it is the
                        // delete key handled by its own listener below.
                        button_9_1.setText("DELETE");





                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // With a press at x=120: release at x=260 passes 220 < 260, so Z; release
                        // at x=10 passes 20 > 10, so X; a short drag in x with release at y more
                        // than 100 above the press types Y.
                        if((firstTouchX+100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));



                        }else  if((firstTouchX-100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving=event.getX();
                        currentY_moving=event.getY();

                        if((firstTouchX+100) < currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            // Right lights button9_1, which carries Z during this press.
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else if ((firstTouchX-100) > currentX_moving){

                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));


                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else if ((firstTouchY-100) > currentY_moving){

                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));


                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else {

                            Log.d("test","中央(move)");

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");

                        // Cancel also sets button9_1 visible, which keeps it in its usual shown
                        // state as the delete key.
                        button_9_1.setVisibility(View.VISIBLE);


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Cancel on WXYZ types a letter by the same four-way rules as release.
                        if((firstTouchX+100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchX-100) > currentX){

                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));



                        }else if ((firstTouchY-100) > currentY){

                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));


                        }else {

                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent( SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;
                }

                return true;
            }
        });


        //button9_1
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Delete key: only the release sends anything, a single DEL that removes the
                // letter in the focused cell; the press just logs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //指が画面に置かれた時の処理

                    Log.v("OnTouch","Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //指が画面から離れた時の処理

                    Log.v("OnTouch","Touch Up");


                    // No letter follows this DEL, so the cell is left empty and saves as "0" in
                    // onPause.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));


                }

                // Returning false leaves the button's own touch handling in place. A Button is
                // clickable, so it still takes the gesture, ACTION_UP still reaches this listener,
                // and the pressed state still shows.
                return false;
            }
        });


        // Returned only after every listener is attached and the saved letters are back in place.
        return view;

    }



    @Override
    public void onResume() {

        // Loads the back sound each time the fragment resumes and replaces the stored id, before
        // the framework's own onResume runs.
        soundId_back= Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Runs whenever the fragment leaves the foreground, including when the back button
        // replaces it, so this is the one place letters and progress are written.
        super.onPause();

        //save input

        StringBuffer sb=new StringBuffer();

        // Builds one entry per cell in list order, with "0" for an empty cell; for example D,
        // empty, A gives "D0A". onCreate and the restore loop read it back by the same index.
        for(int i=0; i<list_all_editText.size(); i++){

            if(list_all_editText.get(i).getText().toString().length()==0){

                sb.append("0");

            }else {

                // The cell's full text is appended, which is one character because the keypad
                // sends DEL before each letter.
                sb.append(list_all_editText.get(i).getText().toString());
            }


        }



        // The whole save is one string with no line breaks, so the single readLine in onCreate
        // gets all of it back.
        all_enteredText_now=sb.toString();


        // The file name must match the one onCreate opens; changing one without the other leaves
        // the saved letters unread.
        try{

            BufferedWriter writer;
            // MODE_PRIVATE replaces the file, not appends to it, on every pause.
            writer=new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_27_entered_answer.dat",Context.MODE_PRIVATE)));

            // Written with no trailing newline, as a single line.
            writer.write(all_enteredText_now);
            writer.close();


        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }


        //complete
        String percentage_text=percentage_textView.getText().toString();


        // A CLEARED label is stored as "100"; any other label text is cut at its first "%".
        if(percentage_text.equals("CLEARED")){

            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            // Progress for every lesson shares the ALL_LESSON_COMPLETE_PERCENT preferences file,
            // keyed by lesson number as a string, here "27". commit writes synchronously and
            // overwrites any earlier value for that key.
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            e.putString(String.valueOf(lesson_num),"100");
            e.commit();


        }else {


            // Everything before the first "%" becomes the stored value; for example "42%" gives
            // "42" and "0%" gives "0". It is stored as a string and is not parsed as a number.
            int index=percentage_text.indexOf("%");

            String percentage_number=percentage_text.substring(0,index);


            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            // Same file and key as the CLEARED branch, so each pause replaces this lesson's last
            // stored percentage.
            e.putString(String.valueOf(lesson_num),percentage_number);
            e.commit();

            Log.d("rate",percentage_number);

        }

    }

}

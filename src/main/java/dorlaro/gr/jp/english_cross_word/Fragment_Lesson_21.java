/*
 * Drives one crossword lesson screen of 39 letter cells, typed through an on-screen flick
 * keyboard. onCreate reads the letters saved last time from a private file, and the fragment
 * lifecycle runs it before onCreateView. onCreateView finds the cells and gives each one a focus
 * listener holding its word groups and hints. It attaches a Check_Answer watcher to every cell and
 * a Next_focus_item watcher to most, puts the saved letters back and wires the keys. The keys send
 * key events through the activity to whichever cell has focus. onPause writes one character per
 * cell back to the file and stores the on-screen percentage in shared preferences.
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
 * A simple {@link Fragment} subclass.
 */
public class Fragment_Lesson_21 extends Fragment {
    /**
     * Root of the inflated lesson layout, kept from onCreateView. Every cell, key, hint and
     * percentage lookup goes through it, and the same object is handed to each Check_Answer
     * watcher as its last argument.
     */
    private View view;
    /**
     * Host activity, captured in onCreateView and handed to the listeners and watchers built
     * there. onPause uses it to open the save file. That works because onPause can only follow
     * onResume, which the fragment lifecycle runs after onCreateView has assigned this field.
     */
    private Activity activity;
    /**
     * Lesson number, used as the shared-preferences key in onPause: String.valueOf(21) gives the
     * key "21" in the ALL_LESSON_COMPLETE_PERCENT store. The save file name is written out
     * literally elsewhere and does not read this field.
     */
    private int lesson_num = 21;
    /**
     * Saved-answer strings: one character per cell in list_all_editText order, with "0" for an
     * empty cell. all_enteredText_before is read from the file in onCreate and used by the restore
     * loop at the end of onCreateView. all_enteredText_now is rebuilt in onPause and written back.
     * Example: if only cells 1 and 2 hold B and H, the string is "BH" followed by 37 zeros, 39
     * characters in total.
     */
    private String all_enteredText_now,all_enteredText_before;
    /**
     * Text view that shows the completion figure. It is passed to Checkanswer_afterLoad and to
     * each Check_Answer watcher. onPause reads its text back and stores either "100" for CLEARED
     * or the number in front of the percent sign.
     */
    private TextView percentage_textView;
    /**
     * Sound id returned by Music_Assets.loadSound in onResume and passed to Music_Assets.playSound
     * when the back button is tapped.
     */
    private int soundId_back;
    /**
     * The 39 cells in numeric order, editText1 at index 0 through editText39 at index 38. This
     * index ties together the save string (character i), all_answer (entry i) and the save and
     * restore loops. The add calls in onCreateView therefore have to stay in numeric order.
     */
    private ArrayList<EditText> list_all_editText;
    private GridLayout mainGridLayout ;
    /**
     * Touch coordinates shared by the nine letter-key listeners. ACTION_DOWN writes firstTouchX/Y,
     * ACTION_MOVE writes the *_moving pair for live highlighting, and ACTION_UP or ACTION_CANCEL
     * write currentX/Y for the final decision. The fields are shared, so at any moment they hold
     * whatever the key that last saw an event wrote into them.
     */
    private float firstTouchX,firstTouchY,currentX,currentY,currentX_moving,currentY_moving;
    /**
     * Factory that builds the fragment with an empty arguments Bundle. The instance carries no
     * lesson parameters, because the lesson number, file name, answers and hints are all fixed
     * inside the class.
     */
    public static Fragment_Lesson_21 newInstance(){
        Fragment_Lesson_21 fragment_lesson_21=new Fragment_Lesson_21();
        Bundle args = new Bundle();
        fragment_lesson_21.setArguments(args);
        return fragment_lesson_21;
    }
    /**
     * Loads the answers saved by an earlier onPause before any view exists. The result goes into
     * all_enteredText_before, which onCreateView reads at its end; the lifecycle calls onCreate
     * first, so the string is set by then. A missing file, a read error or an empty file leaves
     * the empty string, which tells onCreateView to skip the restore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Collects the file's lines. readLine drops line terminators, so the lines are joined with
        // nothing between them. onPause writes the string without a newline, so a saved file is a
        // single line and comes back unchanged.
        StringBuffer fileText = new StringBuffer();
        String s;
        try {
            // openFileInput opens the named file in the app's private files directory. onPause
            // writes the file with openFileOutput under the same literal name, so the two names
            // have to match exactly.
            BufferedReader inputReader = new BufferedReader(
                    new InputStreamReader(getActivity().
                            openFileInput("lesson_21_entered_answer.dat")
                    )
            );
            // ready() stays true while buffered or underlying input remains and turns false at the
            // end of the file, so the loop reads each line in turn.
            while(inputReader.ready()){
                s = inputReader.readLine();
                fileText.append(s);
            }
            inputReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Chooses between a restored puzzle and a fresh one. Any non-empty content becomes the
        // saved string; otherwise the empty string is stored. The two Log calls only mark which
        // case ran.
        if(fileText.toString().length()!=0){
            Log.d("test","2nd");
            all_enteredText_before=fileText.toString();
        }
        else{
            Log.d("test","1st");
            all_enteredText_before="";
        }
    }
    /**
     * Builds the puzzle screen in a fixed order. It looks up and locks the 39 cells, sets up the
     * back button, and builds the cell list and the answer letters. It then runs
     * Checkanswer_afterLoad, attaches focus and click listeners per word group, and attaches the
     * Check_Answer and Next_focus_item watchers. Last come the restore of the saved letters and
     * the flick keyboard. The restore follows the watchers, so each setText in it passes through
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_lesson_21, container, false);
        // One local per cell, named after its layout id. These numbers are the cell numbers used
        // throughout: the group lists name cells by them, cell n is answer index n-1, and cell n
        // is character n-1 of the save string.
        final EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7,editText8,editText9,editText10,editText11,editText12,editText13,editText14,editText15,editText16,editText17,editText18,editText19,editText20,editText21,editText22,editText23,editText24,editText25,editText26,editText27,editText28,editText29,editText30,editText31,editText32,editText33,editText34,editText35,editText36,editText37,editText38,editText39;
        // Each lookup binds a cell to its layout id. An id missing from
        // R.layout.fragment_lesson_21 would make findViewById return null, and the setInputType
        // call below would then throw.
        editText1=view.findViewById(R.id.editText1);
        editText2=view.findViewById(R.id.editText2);
        editText3=view.findViewById(R.id.editText3);
        editText4=view.findViewById(R.id.editText4);
        editText5=view.findViewById(R.id.editText5);
        editText6=view.findViewById(R.id.editText6);
        editText7=view.findViewById(R.id.editText7);
        editText8=view.findViewById(R.id.editText8);
        editText9=view.findViewById(R.id.editText9);
        editText10=view.findViewById(R.id.editText10);
        editText11=view.findViewById(R.id.editText11);
        editText12=view.findViewById(R.id.editText12);
        editText13=view.findViewById(R.id.editText13);
        editText14=view.findViewById(R.id.editText14);
        editText15=view.findViewById(R.id.editText15);
        editText16=view.findViewById(R.id.editText16);
        editText17=view.findViewById(R.id.editText17);
        editText18=view.findViewById(R.id.editText18);
        editText19=view.findViewById(R.id.editText19);
        editText20=view.findViewById(R.id.editText20);
        editText21=view.findViewById(R.id.editText21);
        editText22=view.findViewById(R.id.editText22);
        editText23=view.findViewById(R.id.editText23);
        editText24=view.findViewById(R.id.editText24);
        editText25=view.findViewById(R.id.editText25);
        editText26=view.findViewById(R.id.editText26);
        editText27=view.findViewById(R.id.editText27);
        editText28=view.findViewById(R.id.editText28);
        editText29=view.findViewById(R.id.editText29);
        editText30=view.findViewById(R.id.editText30);
        editText31=view.findViewById(R.id.editText31);
        editText32=view.findViewById(R.id.editText32);
        editText33=view.findViewById(R.id.editText33);
        editText34=view.findViewById(R.id.editText34);
        editText35=view.findViewById(R.id.editText35);
        editText36=view.findViewById(R.id.editText36);
        editText37=view.findViewById(R.id.editText37);
        editText38=view.findViewById(R.id.editText38);
        editText39=view.findViewById(R.id.editText39);
        // TYPE_NULL keeps the system soft keyboard from opening when a cell gains focus. Letters
        // therefore reach the cells only through the flick keys further down, which send key
        // events to the focused cell. Each of the 39 cells gets this setting.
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
        // One hint view for the whole screen. It is passed to each focus and click listener
        // together with the hint string or strings of that cell's word groups.
        final TextView hint_textView=view.findViewById(R.id.hint_textView);
        // Stored in a field rather than a local because onPause reads its text after the view has
        // been built.
        percentage_textView=view.findViewById(R.id.success_percentage_textView);
        Button back_button=view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is assigned in onResume, which runs before the screen can take
                // taps, so the sound loaded from R.raw.back is the one played.
                Music_Assets.playSound(soundId_back);
                // replace removes this fragment from R.id.fragment_content and puts a new lesson
                // list there. Removing the fragment takes it through onPause, which saves the
                // cells and the percentage. The transaction is not added to the back stack, so the
                // system back key does not bring this screen back.
                Fragment_lesson_selection_list fragment_lesson_selection_list=Fragment_lesson_selection_list.newInstance();
                FragmentManager manager=getFragmentManager();
                FragmentTransaction ft=manager.beginTransaction();
                ft.replace(R.id.fragment_content,fragment_lesson_selection_list);
                ft.commit();
            }
        });
        // Stored in the field so that onPause can open the save file, and so that every listener
        // and watcher built below gets the same activity reference.
        activity=getActivity();
        // The add calls below are in numeric order: list index i holds cell i+1. The save string
        // in onPause and the restore loop both pair character i with this index.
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
        list_all_editText.add(editText39);
        // Answer letters by index: all_answer[i] belongs to list_all_editText index i, that is,
        // cell i+1. Example: all_answer[0] is B for editText1 and all_answer[38] is B for
        // editText39. The array and the list go together to Checkanswer_afterLoad and to each
        // Check_Answer. A cell added, removed or moved needs the same change in both.
        final String[] all_answer=new String[39];
        all_answer[0]="B";
        all_answer[1]="H";
        all_answer[2]="L";
        all_answer[3]="F";
        all_answer[4]="A";
        all_answer[5]="M";
        all_answer[6]="O";
        all_answer[7]="U";
        all_answer[8]="S";
        all_answer[9]="I";
        all_answer[10]="S";
        all_answer[11]="W";
        all_answer[12]="A";
        all_answer[13]="F";
        all_answer[14]="R";
        all_answer[15]="E";
        all_answer[16]="D";
        all_answer[17]="R";
        all_answer[18]="I";
        all_answer[19]="C";
        all_answer[20]="E";
        all_answer[21]="O";
        all_answer[22]="F";
        all_answer[23]="A";
        all_answer[24]="L";
        all_answer[25]="L";
        all_answer[26]="B";
        all_answer[27]="F";
        all_answer[28]="I";
        all_answer[29]="I";
        all_answer[30]="N";
        all_answer[31]="P";
        all_answer[32]="A";
        all_answer[33]="S";
        all_answer[34]="S";
        all_answer[35]="M";
        all_answer[36]="T";
        all_answer[37]="E";
        all_answer[38]="B";
        // Runs once while the cells still hold what the layout inflated. The saved letters are put
        // back near the end of this method, after this call has returned.
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();
        // Fourteen hint strings, one per word group. A cell in two words receives both of its
        // hints, and cells of the same word share one. Example: hintmessage1 goes with cells 1, 5,
        // 11 and 16, which together form one word.
        String hintmessage1=getResources().getString(R.string.hint_21_1);
        String hintmessage2=getResources().getString(R.string.hint_21_2);
        String hintmessage3=getResources().getString(R.string.hint_21_3);
        String hintmessage4=getResources().getString(R.string.hint_21_4);
        String hintmessage5=getResources().getString(R.string.hint_21_5);
        String hintmessage6=getResources().getString(R.string.hint_21_6);
        String hintmessage7=getResources().getString(R.string.hint_21_7);
        String hintmessage8=getResources().getString(R.string.hint_21_8);
        String hintmessage9=getResources().getString(R.string.hint_21_9);
        String hintmessage10=getResources().getString(R.string.hint_21_10);
        String hintmessage11=getResources().getString(R.string.hint_21_11);
        String hintmessage12=getResources().getString(R.string.hint_21_12);
        String hintmessage13=getResources().getString(R.string.hint_21_13);
        String hintmessage14=getResources().getString(R.string.hint_21_14);

        {
            // Each braced block below sets up one cell; the braces only scope the list variables.
            // A list begins with the cell that owns the listener and names the other cells of its
            // word. Most lists wrap round from that cell to the start of the word. Here cell 1
            // heads the word 1-5-11-16.
            final List<EditText> list_first1=new ArrayList<>();
            list_first1.add(editText1);
            list_first1.add(editText5);
            list_first1.add(editText11);
            list_first1.add(editText16);
            // The single-list constructor is used for cells that lie in one word only. It gets the
            // word list, the full 39-cell list, the hint view, one hint and the activity. The
            // trailing braces make an empty anonymous subclass that adds nothing to the listener.
            editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity){});
        }
        {
            // Cell 2 starts the three-cell word 2-7-12, tied to hintmessage2. Cell 7 is where this
            // word crosses the word 4-9.
            final List<EditText> list_first2=new ArrayList<>();
            list_first2.add(editText2);
            list_first2.add(editText7);
            list_first2.add(editText12);
            editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity){});
        }
        {
            // Cell 3 starts the word 3-10-14-21 with hintmessage3. Cell 21 at its end also belongs
            // to the word 18-21.
            final List<EditText> list_first3=new ArrayList<>();
            list_first3.add(editText3);
            list_first3.add(editText10);
            list_first3.add(editText14);
            list_first3.add(editText21);
            editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,hintmessage3,activity){});
        }
        {
            // Cell 4 starts the six-cell word 4 to 9, tied to hintmessage4. The same six cells
            // appear again as a list for each of cells 5 to 9.
            final List<EditText> list_first4=new ArrayList<>();
            list_first4.add(editText4);
            list_first4.add(editText5);
            list_first4.add(editText6);
            list_first4.add(editText7);
            list_first4.add(editText8);
            list_first4.add(editText9);
            editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage4,activity){});
        }
        {
            // Cell 7 is a crossing cell. list_first7 holds the word 2-7-12 and list_second7 the
            // word 4-9; both start at 7 and wrap back to the first cells of their word. Crossing
            // cells use the two-list constructors with two hints, the first list's hint first:
            // here hintmessage2, then hintmessage4.
            final List<EditText> list_first7 = new ArrayList<>();
            list_first7.add(editText7);
            list_first7.add(editText12);
            list_first7.add(editText2);

            final List<EditText> list_second7 = new ArrayList<>();
            list_second7.add(editText7);
            list_second7.add(editText8);
            list_second7.add(editText9);
            list_second7.add(editText4);
            list_second7.add(editText5);
            list_second7.add(editText6);
            // Each crossing cell gets a focus listener and also a click listener built from the
            // same two lists and hints. A tap on a cell that already has focus produces a click
            // but no focus change, so the click listener is the one that sees repeated taps on
            // that cell.
            editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_second7,list_all_editText,hint_textView,hintmessage2,hintmessage4, activity) {});
            editText7.setOnClickListener(new customClickListener(list_first7,list_second7,hint_textView,hintmessage2,hintmessage4, activity){});
        }
        {
            // Cell 14 lies only in the word 3-10-14-21; its list runs 14, 21 and then wraps to 3
            // and 10.
            final List<EditText> list_first14=new ArrayList<>();
            list_first14.add(editText14);
            list_first14.add(editText21);
            list_first14.add(editText3);
            list_first14.add(editText10);
            editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_all_editText,hint_textView,hintmessage3,activity){});
        }
        {
            // Cell 18 starts both of its words: the five-cell word 18-24-29-35-38 with
            // hintmessage8 and the four-cell word 18-21 with hintmessage9. Neither list needs to
            // wrap.
            final List<EditText> list_first18=new ArrayList<>();
            list_first18.add(editText18);
            list_first18.add(editText24);
            list_first18.add(editText29);
            list_first18.add(editText35);
            list_first18.add(editText38);

            final List<EditText> list_second18 = new ArrayList<>();
            list_second18.add(editText18);
            list_second18.add(editText19);
            list_second18.add(editText20);
            list_second18.add(editText21);
            editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage8, hintmessage9, activity) {
            });
            editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage8, hintmessage9, activity) {
            });
        }
        {
            // list_first19 starts at 19 and wraps. The word is 9, 13, 19, 25, so after 19 and 25
            // it goes on with 9 and 13. The second list is the word 18-21, started at 19.
            final List<EditText> list_first19=new ArrayList<>();
            list_first19.add(editText19);
            list_first19.add(editText25);
            list_first19.add(editText9);
            list_first19.add(editText13);

            final List<EditText> list_second19 = new ArrayList<>();
            list_second19.add(editText19);
            list_second19.add(editText20);
            list_second19.add(editText21);
            list_second19.add(editText18);
            editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19, list_all_editText, hint_textView, hintmessage5, hintmessage9, activity) {
            });
            editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage5, hintmessage9, activity) {
            });
        }
        {
            // Cell 20 starts the word 20-26-30-36-39 (hintmessage10) and sits inside the word
            // 18-21 (hintmessage9). Its second list wraps from 21 back to 18 and 19.
            final List<EditText> list_first20=new ArrayList<>();
            list_first20.add(editText20);
            list_first20.add(editText26);
            list_first20.add(editText30);
            list_first20.add(editText36);
            list_first20.add(editText39);
            final List<EditText> list_second20 = new ArrayList<>();
            list_second20.add(editText20);
            list_second20.add(editText21);
            list_second20.add(editText18);
            list_second20.add(editText19);
            editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20, list_all_editText, hint_textView, hintmessage10, hintmessage9, activity) {
            });
            editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage10, hintmessage9, activity) {
            });
        }
        {
            // Cell 21 ends both of its words: it is last in 3-10-14-21 and last in 18-21, so both
            // lists wrap straight back to the start of each word.
            final List<EditText> list_first21=new ArrayList<>();
            list_first21.add(editText21);
            list_first21.add(editText3);
            list_first21.add(editText10);
            list_first21.add(editText14);

            final List<EditText> list_second21 = new ArrayList<>();
            list_second21.add(editText21);
            list_second21.add(editText18);
            list_second21.add(editText19);
            list_second21.add(editText20);
            editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_second21, list_all_editText, hint_textView, hintmessage3, hintmessage9, activity) {
            });
            editText21.setOnClickListener(new customClickListener(list_first21, list_second21, hint_textView, hintmessage3, hintmessage9, activity) {
            });
        }
        {
            // Cell 22 lies only in the word 15-22-27 with hintmessage6. That word crosses the word
            // 15-16-17 at cell 15.
            final List<EditText> list_first22=new ArrayList<>();
            list_first22.add(editText22);
            list_first22.add(editText27);
            list_first22.add(editText15);
            editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_all_editText,hint_textView,hintmessage6,activity){});
        }
        {
            // Cell 5 crosses the word 1-5-11-16 and the word 4-9. The hints go in list order,
            // hintmessage1 then hintmessage4, as they do in every two-list call here.
            final List<EditText> list_first5=new ArrayList<>();
            list_first5.add(editText5);
            list_first5.add(editText11);
            list_first5.add(editText16);
            list_first5.add(editText1);

            final List<EditText> list_second5 = new ArrayList<>();
            list_second5.add(editText5);
            list_second5.add(editText6);
            list_second5.add(editText7);
            list_second5.add(editText8);
            list_second5.add(editText9);
            list_second5.add(editText4);
            editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_second5, list_all_editText, hint_textView, hintmessage1, hintmessage4, activity) {
            });
            editText5.setOnClickListener(new customClickListener(list_first5, list_second5, hint_textView, hintmessage1, hintmessage4, activity) {
            });
        }
        {
            // Cell 11 lies only in the word 1-5-11-16; its list runs 11, 16, then wraps to 1 and
            // 5.
            final List<EditText> list_first11=new ArrayList<>();
            list_first11.add(editText11);
            list_first11.add(editText16);
            list_first11.add(editText1);
            list_first11.add(editText5);
            editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage1,activity){});
        }
        {
            // Cell 6 lies only in the word 4-9; its list continues 7, 8, 9 and then wraps to 4 and
            // 5.
            final List<EditText> list_first6=new ArrayList<>();
            list_first6.add(editText6);
            list_first6.add(editText7);
            list_first6.add(editText8);
            list_first6.add(editText9);
            list_first6.add(editText4);
            list_first6.add(editText5);
            editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage4,activity){});
        }
        {
            // Cell 12 ends the word 2-7-12, so its list wraps immediately to 2 and 7.
            final List<EditText> list_first12=new ArrayList<>();
            list_first12.add(editText12);
            list_first12.add(editText2);
            list_first12.add(editText7);
            editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText,hint_textView,hintmessage2,activity){});
        }
        {
            // Cell 13 lies only in the word 9-13-19-25 with hintmessage5; the list ends by
            // wrapping to 9.
            final List<EditText> list_first13=new ArrayList<>();
            list_first13.add(editText13);
            list_first13.add(editText19);
            list_first13.add(editText25);
            list_first13.add(editText9);
            editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage5,activity){});
        }
        {
            // Cell 8 lies only in the word 4-9 and uses hintmessage4. Its list holds the same six
            // cells as the lists of cells 4 to 7.
            final List<EditText> list_first8=new ArrayList<>();
            list_first8.add(editText8);
            list_first8.add(editText9);
            list_first8.add(editText7);
            list_first8.add(editText4);
            list_first8.add(editText5);
            list_first8.add(editText6);
            editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage4,activity){});
        }
        {
            // Cell 9 crosses the word 9-13-19-25, which it starts (hintmessage5), and ends the
            // word 4-9 (hintmessage4).
            final List<EditText> list_first9=new ArrayList<>();
            list_first9.add(editText9);
            list_first9.add(editText13);
            list_first9.add(editText19);
            list_first9.add(editText25);

            final List<EditText> list_second9 = new ArrayList<>();
            list_second9.add(editText9);
            list_second9.add(editText7);
            list_second9.add(editText8);
            list_second9.add(editText4);
            list_second9.add(editText5);
            list_second9.add(editText6);
            editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9, list_all_editText, hint_textView, hintmessage5, hintmessage4, activity) {
            });
            editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage5, hintmessage4, activity) {
            });
        }
        {
            // Cell 10 lies only in the word 3-10-14-21, listed from 10 with 3 at the end.
            final List<EditText> list_first10=new ArrayList<>();
            list_first10.add(editText10);
            list_first10.add(editText14);
            list_first10.add(editText21);
            list_first10.add(editText3);
            editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,hint_textView,hintmessage3,activity) {});
        }
        {
            // Cell 15 starts both the word 15-22-27 and the word 15-16-17, so neither list has to
            // wrap.
            final List<EditText> list_first15=new ArrayList<>();
            list_first15.add(editText15);
            list_first15.add(editText22);
            list_first15.add(editText27);

            final List<EditText> list_second15 = new ArrayList<>();
            list_second15.add(editText15);
            list_second15.add(editText16);
            list_second15.add(editText17);
            editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_second15, list_all_editText, hint_textView, hintmessage6, hintmessage7, activity) {
            });
            editText15.setOnClickListener(new customClickListener(list_first15, list_second15, hint_textView, hintmessage6, hintmessage7, activity) {
            });
        }
        {
            // Cell 25 ends the word 9-13-19-25, so list_first25 wraps straight back to 9. It also
            // sits inside the word 23-26, whose list goes on 26, 23, 24.
            final List<EditText> list_first25 = new ArrayList<>();
            list_first25.add(editText25);
            list_first25.add(editText9);
            list_first25.add(editText13);
            list_first25.add(editText19);

            final List<EditText> list_second25 = new ArrayList<>();
            list_second25.add(editText25);
            list_second25.add(editText26);
            list_second25.add(editText23);
            list_second25.add(editText24);
            editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_second25, list_all_editText, hint_textView, hintmessage5, hintmessage11, activity) {
            });
            editText25.setOnClickListener(new customClickListener(list_first25, list_second25, hint_textView, hintmessage5, hintmessage11, activity) {
            });
        }
        {
            // Cell 26 lies inside the word 20-26-30-36-39, so list_first26 ends with 20 after
            // wrapping, and ends the word 23-26.
            final List<EditText> list_first26=new ArrayList<>();
            list_first26.add(editText26);
            list_first26.add(editText30);
            list_first26.add(editText36);
            list_first26.add(editText39);
            list_first26.add(editText20);

            final List<EditText> list_second26 = new ArrayList<>();
            list_second26.add(editText26);
            list_second26.add(editText23);
            list_second26.add(editText24);
            list_second26.add(editText25);

            editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_second26, list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) {
            });
            editText26.setOnClickListener(new customClickListener(list_first26, list_second26, hint_textView, hintmessage10, hintmessage11, activity) {
            });
        }
        {
            // Cell 16 ends the word 1-5-11-16 (hintmessage1) and sits in the middle of the word
            // 15-16-17 (hintmessage7).
            final List<EditText> list_first16 = new ArrayList<>();
            list_first16.add(editText16);
            list_first16.add(editText1);
            list_first16.add(editText5);
            list_first16.add(editText11);

            final List<EditText> list_second16 = new ArrayList<>();
            list_second16.add(editText16);
            list_second16.add(editText17);
            list_second16.add(editText15);
            editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16, list_all_editText, hint_textView, hintmessage1, hintmessage7, activity) {
            });
            editText16.setOnClickListener(new customClickListener(list_first16, list_second16, hint_textView, hintmessage1, hintmessage7, activity) {
            });
        }
        {
            // Cell 17 ends the word 15-16-17 and has only this single-group focus listener.
            final List<EditText> list_first17=new ArrayList<>();
            list_first17.add(editText17);
            list_first17.add(editText15);
            list_first17.add(editText16);
            editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_all_editText,hint_textView,hintmessage7,activity){});
        }
        {
            // Cell 23 starts the word 23-26 with hintmessage11. Cells 24, 25 and 26 carry the same
            // word as their second list.
            final List<EditText> list_first23=new ArrayList<>();
            list_first23.add(editText23);
            list_first23.add(editText24);
            list_first23.add(editText25);
            list_first23.add(editText26);
            editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText,hint_textView,hintmessage11,activity){});
        }
        {
            // Cell 24 lies in the word 18-24-29-35-38, whose list wraps to 18, and in the word
            // 23-26.
            final List<EditText> list_first24=new ArrayList<>();
            list_first24.add(editText24);
            list_first24.add(editText29);
            list_first24.add(editText35);
            list_first24.add(editText38);
            list_first24.add(editText18);

            final List<EditText> list_second24 = new ArrayList<>();
            list_second24.add(editText24);
            list_second24.add(editText25);
            list_second24.add(editText26);
            list_second24.add(editText23);
            editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24, list_all_editText, hint_textView, hintmessage8, hintmessage11, activity) {
            });
            editText24.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage8, hintmessage11, activity) {
            });
        }
        {
            // Cells 28, 33 and 37 form the word tied to hintmessage12. Of the three, only cell 33
            // also belongs to a second word.
            final List<EditText> list_first28=new ArrayList<>();
            list_first28.add(editText28);
            list_first28.add(editText33);
            list_first28.add(editText37);
            editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_all_editText,hint_textView,hintmessage12,activity){});
        }
        {
            // Cell 33 crosses the word 28-33-37 (hintmessage12) and the word 32-35
            // (hintmessage14), which wraps back to 32.
            final List<EditText> list_first33=new ArrayList<>();
            list_first33.add(editText33);
            list_first33.add(editText37);
            list_first33.add(editText28);

            final List<EditText> list_second33 = new ArrayList<>();
            list_second33.add(editText33);
            list_second33.add(editText34);
            list_second33.add(editText35);
            list_second33.add(editText32);
            editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_second33, list_all_editText, hint_textView, hintmessage12, hintmessage14, activity) {
            });
            editText33.setOnClickListener(new customClickListener(list_first33, list_second33, hint_textView, hintmessage12, hintmessage14, activity) {
            });
        }
        {
            // Cell 38 ends the word 18-24-29-35-38, so its list wraps round through the other four
            // cells.
            final List<EditText> list_first38=new ArrayList<>();
            list_first38.add(editText38);
            list_first38.add(editText18);
            list_first38.add(editText24);
            list_first38.add(editText29);
            list_first38.add(editText35);
            editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText,hint_textView,hintmessage8,activity){});
        }
        {
            // Cell 39 ends the word 20-26-30-36-39 with hintmessage10.
            final List<EditText> list_first39=new ArrayList<>();
            list_first39.add(editText39);
            list_first39.add(editText20);
            list_first39.add(editText26);
            list_first39.add(editText30);
            list_first39.add(editText36);
            editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_all_editText,hint_textView,hintmessage10,activity){});
        }
        {
            // Cell 29 sits inside the word 18-24-29-35-38 and uses hintmessage8.
            final List<EditText> list_first29=new ArrayList<>();
            list_first29.add(editText29);
            list_first29.add(editText35);
            list_first29.add(editText38);
            list_first29.add(editText18);
            list_first29.add(editText24);
            editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_all_editText,hint_textView,hintmessage8,activity){});
        }
        {
            // Cell 30's second list has just two cells, 30 and 31. It is the shortest word in the
            // puzzle, with hintmessage13.
            final List<EditText> list_first30=new ArrayList<>();
            list_first30.add(editText30);
            list_first30.add(editText36);
            list_first30.add(editText39);
            list_first30.add(editText20);
            list_first30.add(editText26);

            final List<EditText> list_second30 = new ArrayList<>();
            list_second30.add(editText30);
            list_second30.add(editText31);
            editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_second30, list_all_editText, hint_textView, hintmessage10, hintmessage13, activity) {
            });
            editText30.setOnClickListener(new customClickListener(list_first30, list_second30, hint_textView, hintmessage10, hintmessage13, activity) {
            });
        }
        {
            // Cell 31 ends the two-cell word 30-31, so its list is 31 followed by 30.
            final List<EditText> list_first31=new ArrayList<>();
            list_first31.add(editText31);
            list_first31.add(editText30);
            editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText,hint_textView,hintmessage13,activity){});
        }
        {
            // Cell 34 lies only in the word 32-35 and uses hintmessage14.
            final List<EditText> list_first34=new ArrayList<>();
            list_first34.add(editText34);
            list_first34.add(editText35);
            list_first34.add(editText32);
            list_first34.add(editText33);
            editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_all_editText,hint_textView,hintmessage14,activity){});
        }
        {
            // Cell 35 crosses the word 18-24-29-35-38 (hintmessage8) and ends the word 32-35
            // (hintmessage14).
            final List<EditText> list_first35=new ArrayList<>();
            list_first35.add(editText35);
            list_first35.add(editText38);
            list_first35.add(editText18);
            list_first35.add(editText24);
            list_first35.add(editText29);

            final List<EditText> list_second35 = new ArrayList<>();
            list_second35.add(editText35);
            list_second35.add(editText32);
            list_second35.add(editText33);
            list_second35.add(editText34);
            editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_second35, list_all_editText, hint_textView, hintmessage8, hintmessage14, activity) {
            });
            editText35.setOnClickListener(new customClickListener(list_first35, list_second35, hint_textView, hintmessage8, hintmessage14, activity) {
            });
        }
        {
            // Cell 36 sits inside the word 20-26-30-36-39 and uses hintmessage10.
            final List<EditText> list_first36=new ArrayList<>();
            list_first36.add(editText36);
            list_first36.add(editText39);
            list_first36.add(editText20);
            list_first36.add(editText26);
            list_first36.add(editText30);
            editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_all_editText,hint_textView,hintmessage10,activity){});
        }
        {
            // Cell 37 ends the word 28-33-37 and uses hintmessage12.
            final List<EditText> list_first37=new ArrayList<>();
            list_first37.add(editText37);
            list_first37.add(editText28);
            list_first37.add(editText33);
            editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,hint_textView,hintmessage12,activity){});
        }
        {
            // Cell 32 starts the word 32-35 and uses hintmessage14.
            final List<EditText> list_first32=new ArrayList<>();
            list_first32.add(editText32);
            list_first32.add(editText33);
            list_first32.add(editText34);
            list_first32.add(editText35);
            editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText,hint_textView,hintmessage14,activity){});
        }
        {
            // Last block. With it, each of the 39 cells has exactly one focus listener, set once
            // per cell.
            final List<EditText> list_first27=new ArrayList<>();
            list_first27.add(editText27);
            list_first27.add(editText15);
            list_first27.add(editText22);
            editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage6,activity){});
        }
        // Each cell gets its own Check_Answer text watcher. All of them are built from the same
        // cell list, answer array, percentage view, activity and root view. Typing in any one cell
        // fires the watcher on that cell, and that watcher holds the whole puzzle.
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
        // Next_focus_item watchers are added after Check_Answer on the same cells. TextView calls
        // its watchers in the order they were added, so on one text change a cell's Check_Answer
        // runs before its Next_focus_item. The two-cell form pairs a cell with the next cell of
        // its only word, for example 1 with 5 in the word 1-5-11-16.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText5,activity){});
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText7,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText10,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity){});
        // The three-cell form is used for crossing cells and names the following cell in each of
        // the cell's two words. For cell 5 that is 6 in the word 4-9 and 11 in the word 1-5-11-16.
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,editText11,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText16,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText19,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText21,activity){});
        // Cell 7: 12 follows it in the word 2-7-12, and 8 follows it in the word 4-9.
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText12,editText8,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText14,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText22,editText16,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText26,editText21,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText13,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText17,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText24,editText19,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText25,editText20,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText27,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText29,editText25,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText26,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText30,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText33,activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText35,activity){});
        // Cell 30 is followed by 36 in the word 20-26-30-36-39 and by 31 in the two-cell word
        // 30-31.
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText36,editText31,activity){});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText33,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText37,editText34,activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText38,activity){});
        // Cells 12, 17, 21, 27, 31, 37, 38 and 39 get no Next_focus_item. Each of them is the last
        // cell of every word it belongs to, so there is no following cell to name.
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText39,activity){});

        // Restore the saved answers; "0" marks an empty cell
        if(all_enteredText_before.length()!=0){
            // Runs only when onCreate found a non-empty save string. Character i of the string
            // goes to list index i, so a 39-character string from onPause fills the cells one to
            // one. Example: "BH" followed by 37 zeros puts B in cell 1 and H in cell 2 and empties
            // the rest.
            for(int i=0;i<list_all_editText.size();i++){
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
                else{
                    // The watchers were attached above, so this setText fires Check_Answer and
                    // Next_focus_item for the cell just as typing would. In both branches the
                    // white background and clearFocus come after setText, so they are applied
                    // after the watchers have run for that change.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }
        // The nine keys of the flick keyboard. button_2 to button_9 hold the letter groups ABC
        // through WXYZ. button_1 has no touch listener and no letters of its own; it only serves
        // as a pop-up slot for the flicks of button_2 and button_4.
        final Button button_1,button_2,button_3,button_4,button_5,button_6,button_7,button_8,button_9;
        button_1=view.findViewById(R.id.button1);
        button_2=view.findViewById(R.id.button2);
        button_3=view.findViewById(R.id.button3);
        button_4=view.findViewById(R.id.button4);
        button_5=view.findViewById(R.id.button5);
        button_6=view.findViewById(R.id.button6);
        button_7=view.findViewById(R.id.button7);
        button_8=view.findViewById(R.id.button8);
        button_9=view.findViewById(R.id.button9);
        // Extra pop-up buttons shown beside a key while it is held. button_2_1, button_3_1,
        // button_4_1 and button_7_1 are made visible on ACTION_DOWN and hidden again on release.
        // button_9_1 also acts as the delete key.
        final Button button_2_1,button_3_1,button_4_1,button_7_1,button_9_1;
        button_2_1=view.findViewById(R.id.button2_1);
        button_3_1=view.findViewById(R.id.button3_1);
        button_4_1=view.findViewById(R.id.button4_1);
        button_7_1=view.findViewById(R.id.button7_1);
        button_9_1=view.findViewById(R.id.button9_1);
        // Flick keyboard: tap for the centre letter, flick more than 100px for the neighbouring ones
        button_2.setOnTouchListener(new View.OnTouchListener() {
            // Key ABC. A centre tap types A. A flick left of more than 100 pixels types B, and a
            // flick up of more than 100 pixels types C. While the key is held, button_1 shows B
            // and button_2_1 shows C.
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // getAction() is compared directly with the action constants. With a single finger
                // the pointer-index bits are 0, so DOWN, MOVE, UP and CANCEL match. Returning true
                // below keeps this key as the target of the whole gesture, so MOVE and UP keep
                // arriving even after the finger slides off it.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The press position, in the key's own coordinates. Every later MOVE and
                        // UP on this key is measured against it.
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Relabels the key and its neighbours so that each slot shows the letter a
                        // flick toward it would type.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // The other keys are dimmed with the concealed colour. setBackgroundColor
                        // replaces their border drawable, which is why release puts
                        // keyboard_border_normal back on each of them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    // Release first restores labels, visibility and borders, then chooses the
                    // letter from where the finger was lifted.
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        // Release puts keyboard_border_normal back on every key that the press
                        // dimmed or highlighted, and hides button_2_1 again, before any key event
                        // is sent.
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

                        // The left test comes before the up test, so a diagonal flick past both
                        // thresholds counts as left. Example: press at (150, 120), lift at (30,
                        // 10). 150 - 100 = 50 > 30, so B is typed even though the finger also rose
                        // by 110. A drag to the right or downward passes neither test and types
                        // the centre letter A.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            // The DEL sent first removes the character before the cursor in the
                            // focused cell, so the letter that follows replaces the cell's content
                            // instead of adding a second character. Example: a focused cell
                            // holding A, with the cursor after it, holds B after a left flick.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Activity.dispatchKeyEvent hands the event to the window, which
                            // passes it to the focused view. The letter therefore lands in
                            // whichever cell has focus at release time, not in a cell tied to this
                            // key. The six-argument KeyEvent constructor takes downTime,
                            // eventTime, action, code, repeat and metaState. With META_SHIFT_ON as
                            // metaState, the typed letter is uppercase and can match the uppercase
                            // letters in all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            // Up flick: the release point is more than 100 pixels above the press
                            // point. For example, press at y 200 and release at y 80: 200 - 100 =
                            // 100 > 80.
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            // Neither threshold was passed, which includes small slips of less
                            // than 100 pixels, so the centre letter A is typed.
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // MOVE only changes the highlighting and sends no key event. It uses the same
                    // thresholds as release but reads the *_moving fields, so the slot that lights
                    // up is the one a release at that point would choose.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    // A cancelled gesture on this key restores the keyboard as a release does and
                    // logs the direction. It sends no key event, so nothing is typed.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                        }
                        else{
                            Log.d("test","中央");
                        }
                        break;
                    }
                }

                // Consuming each event keeps the Button's own press handling from running and
                // makes this key the target for the rest of the gesture.
                return true;
            }
        });
        // Key DEF: centre D, left flick E shown on button_2, up flick F shown on button_3_1.
        // Release resets button_2 to ABC because it was borrowed as the left pop-up.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        // button_2 is not dimmed here because it serves as this key's left pop-up.
                        // button_1 and the other keys get the concealed colour.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                        // E comes from the left slot, button_2, and F from the up slot,
                        // button_3_1, matching the labels shown on press.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    // For this key a cancelled gesture still types. The same direction tests run
                    // on the last reported position and send DEL plus the chosen letter.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    // button_4_1 and button_1 carry the flick letters here, so they stay undimmed.
                    // button_2, button_3 and button_5 to button_9 take the concealed colour.
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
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
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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

                        // Example: press at (120, 150), lift at (110, 30). x moved only 10, so the
                        // left test fails. 150 - 100 = 50 > 30, so the up test picks I.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    // A cancelled GHI gesture types the letter for the last reported position,
                    // just as a release there would.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });

        // Key JKL has no extra pop-up button. It borrows button_4 for K on a left flick and
        // button_2 for L on an up flick, then puts their GHI and ABC labels back on release.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");
                        // The six keys not used as pop-ups for this key are dimmed: button_1,
                        // button_3 and button_6 to button_9.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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

                        // Example: press at (140, 100), lift at (20, 100). 140 - 100 = 40 > 20, so
                        // K is typed.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // MOVE lights button_4 for K and button_2 for L, the slots whose labels were
                    // changed on press.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });

        // Key MNO borrows button_5 for N on a left flick and button_3 for O on an up flick.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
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
                    }
                    // Release gives button_5 and button_3 their JKL and DEF labels back, since
                    // this key borrowed them.
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                        // Example: press at (90, 160), lift at (85, 40). x fails the left test,
                        // and 160 - 100 = 60 > 40, so O is typed.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });

        // Key PQRS has four directions: centre P, left flick Q on button_7_1, up flick R on
        // button_4 and right flick S on button_8. button_4 and button_8 stay undimmed because they
        // act as pop-ups.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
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
                    }
                    // Release hides button_7_1 again, returns button_4 to GHI and button_8 to TUV,
                    // and restores the borders of the six dimmed keys.
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                        // The right test runs first, then left, then up. The two horizontal tests
                        // cannot both hold, but a flick that is both right and up counts as right.
                        // Example: press at (100, 200), lift at (230, 60). 100 + 100 = 200 < 230,
                        // so S is typed, although the up threshold was also passed.
                        if(firstTouchX + 100 < currentX){
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // Same test order as release, with four slots to highlight. Each branch lights
                    // one slot and resets the other three.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX + 100 < currentX_moving){
                            Log.d("test", "右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    // A cancelled PQRS gesture types from the last reported position, using the
                    // same four-way test order as release.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });

        // Key TUV borrows button_7 for U on a left flick and button_5 for V on an up flick.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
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
                    }
                    // Release returns button_7 to PQRS and button_5 to JKL.
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                        // The tests are strict. Example: press at (100, 100), lift at (0, 100).
                        // 100 - 100 = 0 is not greater than 0, so a move of exactly 100 pixels
                        // left still types T.
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // MOVE lights button_7 for U and button_5 for V, and lights the key itself for
                    // T.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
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
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });

        // Key WXYZ: centre W, left flick X on button_8, up flick Y on button_6 and right flick Z
        // on button_9_1. button_9_1 doubles as the delete key, so press and release leave its
        // visibility unchanged.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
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
                    }
                    case MotionEvent.ACTION_UP:{
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // The shared button goes back to the DELETE label because its own touch
                        // listener, below, deletes on release.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Example: press at (60, 90), lift at (200, 100). 60 + 100 = 160 < 200, so
                        // Z is typed.
                        if(firstTouchX + 100 < currentX){
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // Four-way highlighting in the same order as release: right lights button_9_1,
                    // left lights button_8, up lights button_6, otherwise the key itself.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();
                        if(firstTouchX + 100 < currentX_moving){
                            Log.d("test", "右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    }
                    // A cancelled gesture still types W, X, Y or Z from the last reported
                    // position. It also puts the "DELETE" label back on button_9_1.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // Only this cancel path sets button_9_1 visible; press and release leave
                        // its visibility as it was.
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX + 100 < currentX){
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        }

                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        }
                        else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                }

                return true;
            }
        });
        // Delete key. A touch that starts on button_9_1 itself sends only a DEL key event to the
        // activity on release, which removes the character before the cursor in the focused cell.
        // Flicks that start on button_9 never reach this listener.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The press is only logged; nothing is deleted until the finger lifts.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }

                // Returning false passes each event on to the Button's own touch handling. As a
                // clickable view it consumes ACTION_DOWN, which keeps ACTION_UP coming to this
                // listener.
                return false;
            }
        });

        // The returned view becomes the fragment's UI. Each listener and watcher built above
        // refers to views inside it.
        return view;
    }
    /**
     * Loads the back sound each time the screen resumes and keeps the returned id for the back
     * button's playSound call. getApplicationContext passes a context that lives as long as the
     * app rather than the activity.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }
    /**
     * Saves progress whenever the fragment pauses, including when the back button replaces it. The
     * cell letters go to the private file first, then the completion figure goes to shared
     * preferences.
     */
    @Override
    public void onPause() {
        super.onPause();
        StringBuffer sb=new StringBuffer();
        // Builds the save string in list order, one entry per cell. An empty cell appends "0", so
        // every later cell keeps its position. Example: if cells 1 and 3 hold B and L and the rest
        // are empty, the string is "B0L" followed by 36 zeros.
        for(int i=0;i<list_all_editText.size();i++){
            // An empty text is the empty-cell test. A cell with any text has its whole text
            // appended.
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }
            else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=sb.toString();
        try {
            // openFileOutput with MODE_PRIVATE truncates any existing file, so the file holds only
            // the latest string. No newline is written, which lets onCreate read the content back
            // as a single line.
            BufferedWriter outputWriter = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput("lesson_21_entered_answer.dat", Context.MODE_PRIVATE)));
            outputWriter.write(all_enteredText_now);
            outputWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //最終的な正解率をとって、保存
        String percentage_text=percentage_textView.getText().toString();
        // The view's text decides the stored value. CLEARED is saved as "100" under the key "21".
        // Any other text has to contain a percent sign, and the part before it is saved as it is.
        // Because the store is keyed by lesson number, this lesson only overwrites its own entry.
        if(percentage_text.equals("CLEARED")){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The value is stored as the String "100", the same type the else branch stores.
            e.putString(String.valueOf(lesson_num),"100");
            // commit writes synchronously and returns only after the store has been updated, so
            // the figure is saved by the time onPause returns.
            e.commit();
        }
        else{
            // indexOf finds the first percent sign, and substring(0, index) keeps everything
            // before it. Example: "64%" stores "64".
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num),percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }
    }
}

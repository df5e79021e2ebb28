/*
 * Runs one crossword lesson screen: a grid of 41 letter cells, a hint line, a completion label,
 * and a nine-key swipe keyboard. onCreate reads the letters saved on the last visit from a private
 * file. onCreateView then attaches hint, answer-check and focus-advance listeners to every cell
 * and writes the saved letters back into the cells. Each keyboard key turns a press plus a swipe
 * direction into a delete key event followed by a shifted letter key event, both sent to the
 * activity so that the focused cell receives them. onPause encodes the cells back into the file
 * and stores the completion figure in shared preferences under the lesson number.
 */
package dorlaro.gr.jp.english_cross_word;

import android.annotation.SuppressLint;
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

import static android.content.Context.MODE_PRIVATE;

/**
 * State here is shared across callbacks in a fixed order. onCreate fills all_enteredText_before
 * before onCreateView reads it. onCreateView fills list_all_editText, percentage_textView and
 * activity before onPause reads them. All nine keyboard touch listeners share one set of
 * coordinate fields. The platform recreates android.app.Fragment instances through the public
 * no-argument constructor, so no state may be passed through constructor parameters.
 */
public class Fragment_Lesson_34 extends Fragment {

    /**
     * Start of the current keyboard gesture, in pixels relative to the pressed key. Whichever key
     * listener receives ACTION_DOWN overwrites both values. The later move, release and cancel
     * events of that gesture compare against them to pick a letter.
     */
    private float firstTouchX; private float firstTouchY;
    /**
     * Finger position at release or cancel. It is compared with firstTouchX and firstTouchY to
     * decide which of a key's letters is sent; nothing else reads it.
     */
    private float currentX; private float currentY;
    /**
     * Latest finger position during ACTION_MOVE. It only decides which candidate key gets the
     * touched border as a preview; it never causes input to be sent.
     */
    private float currentX_moving; private float currentY_moving;
    private GridLayout mainGridLayout;
    /**
     * The grid encoded as one string, built fresh in onPause from the cells and written to the
     * save file. Nothing reads it back within the same fragment instance.
     */
    private String all_enteredText_now;
    /**
     * Saved encoding read in onCreate. An empty string means no file existed or the file was
     * empty, and onCreateView then skips the restore. Otherwise character i belongs to the cell at
     * list_all_editText index i.
     */
    private String all_enteredText_before;
    /**
     * The 41 cells in the fixed order editText1 to editText41. This order is the shared index for
     * all_answer, for the save-file encoding and for the restore loop. A cell that is added or
     * moved must therefore be changed in all three places together.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Completion label. Its text at pause time is parsed in onPause, which expects either exactly
     * "CLEARED" or a number followed by "%".
     */
    private TextView percentage_textView;
    /**
     * Host activity captured in onCreateView. onPause opens the save file through this field; the
     * other callbacks call getActivity directly.
     */
    private Activity activity;
    /**
     * Inflated root layout. It is kept so it can be handed to every Check_Answer watcher and
     * returned from onCreateView.
     */
    private View view;
    /**
     * Lesson number, used only as the shared-preferences key, so this lesson's completion figure
     * is stored under the key "34". The save file name spells out the same number on its own.
     */
    private int lesson_num =34;
    /**
     * Sound id returned by Music_Assets.loadSound in onResume and played when the back button is
     * tapped.
     */
    private int soundId_back;

    /**
     * Factory that attaches an empty argument Bundle. Because no values are put in it,
     * getArguments in onCreate returns a non-null Bundle with no keys, and nothing is read from
     * it.
     */
    public static Fragment_Lesson_34 newInstance() {
        Fragment_Lesson_34 fragment = new Fragment_Lesson_34();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Lesson_34() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved grid is read here, before any view exists, so onCreateView can find it in
        // all_enteredText_before.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        // Collects the saved file's text. It stays empty when the file does not exist, which is
        // how a first visit is told apart from a return visit.
        StringBuffer fileText=new StringBuffer();
        try {
            // Reads the app-private file that onPause writes. readLine drops line terminators, so
            // several lines would be joined into one; onPause writes a single line with no
            // terminator.
            BufferedReader br=new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_34_entered_answer.dat")));
            while (br.ready()) fileText.append(br.readLine());
            br.close();
        } catch (FileNotFoundException e) {
            // This exception is raised on a first visit, before onPause has ever saved. The buffer
            // stays empty and the else branch below stores an empty string, so the restore in
            // onCreateView is skipped.
            e.printStackTrace();
        } catch (IOException e) {
            // Any other read failure after opening also leaves whatever text was gathered so far.
            // A partial read would then be treated as a saved grid.
            e.printStackTrace();
        }
        // A non-empty buffer becomes the saved encoding; the "2nd" and "1st" log messages only
        // record which case ran. all_enteredText_before is never left null, so onCreateView can
        // call length() on it without a null check.
        if(fileText.toString().length()!=0){
            Log.d("test","2nd");
            all_enteredText_before=fileText.toString();
        }else{
            Log.d("test","1st");
            all_enteredText_before="";
        }
    }

    /**
     * Builds the grid, attaches every listener, and only then restores the saved letters; that
     * order decides which watchers fire during the restore. The lint suppression covers the
     * keyboard touch listeners, which consume touches without ever calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment_lesson_34, container, false);

        ///////////////////////////////////grid_layout/////////////////////////////////////////////////


        final EditText editText1=view.findViewById(R.id.editText1); final EditText editText2=view.findViewById(R.id.editText2);
        final EditText editText3=view.findViewById(R.id.editText3); final EditText editText4=view.findViewById(R.id.editText4);
        final EditText editText5=view.findViewById(R.id.editText5); final EditText editText6=view.findViewById(R.id.editText6);
        final EditText editText7=view.findViewById(R.id.editText7); final EditText editText8=view.findViewById(R.id.editText8);
        final EditText editText9=view.findViewById(R.id.editText9); final EditText editText10=view.findViewById(R.id.editText10);
        final EditText editText11=view.findViewById(R.id.editText11); final EditText editText12=view.findViewById(R.id.editText12);
        final EditText editText13=view.findViewById(R.id.editText13); final EditText editText14=view.findViewById(R.id.editText14);
        final EditText editText15=view.findViewById(R.id.editText15); final EditText editText16=view.findViewById(R.id.editText16);
        final EditText editText17=view.findViewById(R.id.editText17); final EditText editText18=view.findViewById(R.id.editText18);
        final EditText editText19=view.findViewById(R.id.editText19); final EditText editText20=view.findViewById(R.id.editText20);
        final EditText editText21=view.findViewById(R.id.editText21); final EditText editText22=view.findViewById(R.id.editText22);
        final EditText editText23=view.findViewById(R.id.editText23); final EditText editText24=view.findViewById(R.id.editText24);
        final EditText editText25=view.findViewById(R.id.editText25); final EditText editText26=view.findViewById(R.id.editText26);
        final EditText editText27=view.findViewById(R.id.editText27); final EditText editText28=view.findViewById(R.id.editText28);
        final EditText editText29=view.findViewById(R.id.editText29); final EditText editText30=view.findViewById(R.id.editText30);
        final EditText editText31=view.findViewById(R.id.editText31); final EditText editText32=view.findViewById(R.id.editText32);
        final EditText editText33=view.findViewById(R.id.editText33); final EditText editText34=view.findViewById(R.id.editText34);
        final EditText editText35=view.findViewById(R.id.editText35); final EditText editText36=view.findViewById(R.id.editText36);
        final EditText editText37=view.findViewById(R.id.editText37); final EditText editText38=view.findViewById(R.id.editText38);
        final EditText editText39=view.findViewById(R.id.editText39); final EditText editText40=view.findViewById(R.id.editText40);
        final EditText editText41=view.findViewById(R.id.editText41);

        // Every cell gets TYPE_NULL. Letters therefore arrive only as key events that the custom
        // keyboard below dispatches to the activity, which delivers them to whichever cell has
        // focus. A cell without focus cannot receive a letter.
        editText1.setInputType(InputType.TYPE_NULL);editText2.setInputType(InputType.TYPE_NULL);editText3.setInputType(InputType.TYPE_NULL);editText4.setInputType(InputType.TYPE_NULL);
        editText5.setInputType(InputType.TYPE_NULL);editText6.setInputType(InputType.TYPE_NULL);editText7.setInputType(InputType.TYPE_NULL);editText8.setInputType(InputType.TYPE_NULL);
        editText9.setInputType(InputType.TYPE_NULL);editText10.setInputType(InputType.TYPE_NULL);editText11.setInputType(InputType.TYPE_NULL);editText12.setInputType(InputType.TYPE_NULL);
        editText13.setInputType(InputType.TYPE_NULL);editText14.setInputType(InputType.TYPE_NULL);editText15.setInputType(InputType.TYPE_NULL);editText16.setInputType(InputType.TYPE_NULL);
        editText17.setInputType(InputType.TYPE_NULL);editText18.setInputType(InputType.TYPE_NULL);editText19.setInputType(InputType.TYPE_NULL);editText20.setInputType(InputType.TYPE_NULL);
        editText21.setInputType(InputType.TYPE_NULL);editText22.setInputType(InputType.TYPE_NULL);editText23.setInputType(InputType.TYPE_NULL);editText24.setInputType(InputType.TYPE_NULL);
        editText25.setInputType(InputType.TYPE_NULL);editText26.setInputType(InputType.TYPE_NULL);editText27.setInputType(InputType.TYPE_NULL);editText28.setInputType(InputType.TYPE_NULL);
        editText29.setInputType(InputType.TYPE_NULL);editText30.setInputType(InputType.TYPE_NULL);editText31.setInputType(InputType.TYPE_NULL);editText32.setInputType(InputType.TYPE_NULL);
        editText33.setInputType(InputType.TYPE_NULL);editText34.setInputType(InputType.TYPE_NULL);editText35.setInputType(InputType.TYPE_NULL);editText36.setInputType(InputType.TYPE_NULL);
        editText37.setInputType(InputType.TYPE_NULL);editText38.setInputType(InputType.TYPE_NULL);editText39.setInputType(InputType.TYPE_NULL);editText40.setInputType(InputType.TYPE_NULL);
        editText41.setInputType(InputType.TYPE_NULL);


        // Single hint line shared by all cells. Each cell's focus listener, and for some cells a
        // click listener, receives this view together with that cell's hint messages.
        final TextView hint_textView=view.findViewById(R.id.hint_textView);
        percentage_textView=view.findViewById(R.id.success_percentage_textView);

        Button back_button=view.findViewById(R.id.back_button);
        // Leaves the lesson by swapping the lesson list into fragment_content. The replace removes
        // this fragment, so its onPause runs and saves the grid and the completion figure as part
        // of leaving.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is set in onResume, which always runs before the view can receive
                // any tap.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment_lesson_selection_list=Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                // The transaction has no addToBackStack call, so the system back key does not
                // reverse it to bring this lesson back.
                fragmentTransaction.replace(R.id.fragment_content,fragment_lesson_selection_list);
                // commit schedules the replace to run asynchronously on the main thread. This
                // click handler returns before the swap actually happens.
                fragmentTransaction.commit();
            }
        });

        // Kept in a field because onPause uses it for openFileOutput. The listeners call
        // getActivity themselves each time they run.
        activity=getActivity();

        ///////////////////////////////////////エディットテキストのリスト/////////////////////////////////////////////
        list_all_editText=new ArrayList<>();
        // Index i holds editText(i+1). For example, index 0 is editText1: it is compared with
        // all_answer[0] and saved as character 0 of the file. The same 41-entry order is reused by
        // the restore loop and by onPause.
        list_all_editText.add(editText1);list_all_editText.add(editText2);list_all_editText.add(editText3);list_all_editText.add(editText4);
        list_all_editText.add(editText5);list_all_editText.add(editText6);list_all_editText.add(editText7);list_all_editText.add(editText8);
        list_all_editText.add(editText9);list_all_editText.add(editText10);list_all_editText.add(editText11);list_all_editText.add(editText12);
        list_all_editText.add(editText13);list_all_editText.add(editText14);list_all_editText.add(editText15);list_all_editText.add(editText16);
        list_all_editText.add(editText17);list_all_editText.add(editText18);list_all_editText.add(editText19);list_all_editText.add(editText20);
        list_all_editText.add(editText21);list_all_editText.add(editText22);list_all_editText.add(editText23);list_all_editText.add(editText24);
        list_all_editText.add(editText25);list_all_editText.add(editText26);list_all_editText.add(editText27);list_all_editText.add(editText28);
        list_all_editText.add(editText29);list_all_editText.add(editText30);list_all_editText.add(editText31);list_all_editText.add(editText32);
        list_all_editText.add(editText33);list_all_editText.add(editText34);list_all_editText.add(editText35);list_all_editText.add(editText36);
        list_all_editText.add(editText37);list_all_editText.add(editText38);list_all_editText.add(editText39);list_all_editText.add(editText40);
        list_all_editText.add(editText41);


//////////////////////////////////////答え////////////////////////////////////////////////////
        final String[] all_answer=new String[41];
        // Expected letter for each cell, indexed like list_all_editText, so all_answer[k] belongs
        // to editText(k+1) and all_answer[40] belongs to editText41. The entries are uppercase,
        // matching the shifted letter key events the keyboard sends.
        all_answer[0]="D";all_answer[1]="P";all_answer[2]="U";all_answer[3]="R";all_answer[4]="E";all_answer[5]="F";all_answer[6]="I";
        all_answer[7]="N";all_answer[8]="A";all_answer[9]="L";all_answer[10]="V";all_answer[11]="A";all_answer[12]="R";all_answer[13]="M";
        all_answer[14]="S";all_answer[15]="D";all_answer[16]="E";all_answer[17]="L";all_answer[18]="A";all_answer[19]="Y";all_answer[20]="E";
        all_answer[21]="I";all_answer[22]="I";all_answer[23]="F";all_answer[24]="C";all_answer[25]="E";all_answer[26]="G";all_answer[27]="G";
        all_answer[28]="A";all_answer[29]="I";all_answer[30]="R";all_answer[31]="T";all_answer[32]="H";all_answer[33]="C";all_answer[34]="E";
        all_answer[35]="S";all_answer[36]="T";all_answer[37]="A";all_answer[38]="R";all_answer[39]="T";all_answer[40]="T";

        // Runs before any text watcher is attached and before the saved letters are restored
        // further down. At this point the cells hold only the text the inflated layout gave them,
        // not the saved letters.
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

/////////////////////////////////////////HintMessage////////////////////////////////////////////////////
        final String  hintmessage1=getResources().getString(R.string.hint_34_1);
        // Thirteen hint strings are read once from resources. Each is shared by every cell in its
        // word group; for example, hintmessage1 goes to editText1, 7, 11 and 17.
        final String  hintmessage2=getResources().getString(R.string.hint_34_2);
        final String  hintmessage3=getResources().getString(R.string.hint_34_3);
        final String  hintmessage4=getResources().getString(R.string.hint_34_4);
        final String  hintmessage5=getResources().getString(R.string.hint_34_5);
        final String  hintmessage6=getResources().getString(R.string.hint_34_6);
        final String  hintmessage7=getResources().getString(R.string.hint_34_7);
        final String  hintmessage8=getResources().getString(R.string.hint_34_8);
        final String  hintmessage9=getResources().getString(R.string.hint_34_9);
        final String  hintmessage10=getResources().getString(R.string.hint_34_10);
        final String  hintmessage11=getResources().getString(R.string.hint_34_11);
        final String  hintmessage12=getResources().getString(R.string.hint_34_12);
        final String  hintmessage13=getResources().getString(R.string.hint_34_13);



//////////////////////////////////////1////////////////////////////////////////////////////
        final List<EditText> list_first1=new ArrayList<>();
        // Hint 1 group: editText1, 7, 11 and 17. Each member's own first list holds these same
        // four cells starting with the member itself, as list_first7, list_first11 and
        // list_first17 below show.
        list_first1.add(editText1);list_first1.add(editText7);
        list_first1.add(editText11);list_first1.add(editText17);

        // A cell that belongs to a single group gets the five-argument focus listener with one
        // cell list and one hint. The empty braces create an anonymous subclass that overrides
        // nothing.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity) {});

////////////////////////////////////////2////////////////////////////////////////////////////
        final List<EditText> list_first2=new ArrayList<>();
        // Hint 2 group: editText2, 10, 12 and 20. editText2 also belongs to the hint 3 group, so
        // it gets a second list as well.
        list_first2.add(editText2);list_first2.add(editText10);
        list_first2.add(editText12);list_first2.add(editText20);

        final List<EditText> list_second2=new ArrayList<>();
        // Hint 3 group: editText2, 3, 4 and 5, listed from editText2 because this is editText2's
        // second membership.
        list_second2.add(editText2);list_second2.add(editText3);
        list_second2.add(editText4);list_second2.add(editText5);
        // Two-list form: list_first2 pairs with hintmessage2 and list_second2 with hintmessage3,
        // in that argument order. It is used only by cells that sit in two groups.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_second2,list_all_editText,hint_textView,hintmessage2,hintmessage3,activity) {});

        // Only cells in two groups also get a click listener. It is given the same two lists and
        // hints, in the same order, as the focus listener. Single-group cells such as editText3
        // get none.
        editText2.setOnClickListener(new customClickListener(list_first2,list_second2,hint_textView,hintmessage2,hintmessage3,activity) {});

////////////////////////////////3//////////////////////////////////////////////////////////////
        final List<EditText> list_first3=new ArrayList<>();
        // Same four cells as list_second2, reordered to start with editText3. This cell's only
        // hint is hintmessage3.
        list_first3.add(editText3);list_first3.add(editText4);
        list_first3.add(editText5);list_first3.add(editText2);

        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,hintmessage3,activity) {});

/////////////////////////////////////4////////////////////////////////////////////////////////////
        final List<EditText> list_first4=new ArrayList<>();
        // editText4 is again in the hint 3 group. Each of the cells 2, 3, 4 and 5 starts its own
        // list with itself.
        list_first4.add(editText4);list_first4.add(editText5);
        list_first4.add(editText2);list_first4.add(editText3);

        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage3,activity) {});

//////////////////////////////7///////////////////////////////////////////////////////////////
        final List<EditText> list_first7=new ArrayList<>();
        // editText7 belongs to the hint 1 group (first list) and to the hint 4 group of editText6
        // to 10 (second list).
        list_first7.add(editText7);list_first7.add(editText11);
        list_first7.add(editText17);list_first7.add(editText1);

        final List<EditText> list_second7=new ArrayList<>();
        // The second list starts at editText7 and wraps round to editText6 at the end. All five
        // hint 4 cells are present.
        list_second7.add(editText7);list_second7.add(editText8);
        list_second7.add(editText9);list_second7.add(editText10);
        list_second7.add(editText6);

        // hintmessage1 goes with list_first7 and hintmessage4 with list_second7, matching the
        // order of the two lists.
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_second7,list_all_editText,hint_textView,hintmessage1,hintmessage4,activity) {});

        // Click listener with the same pairing, because editText7 is one of the two-group cells.
        editText7.setOnClickListener(new customClickListener(list_first7,list_second7,hint_textView,hintmessage1,hintmessage4,activity) {});

////////////////////////////14//////////////////////////////////////////////////////////////
        final List<EditText> list_first14=new ArrayList<>();
        // editText14 belongs only to the hint 5 group of editText12, 13, 14 and 15.
        list_first14.add(editText14);list_first14.add(editText15);
        list_first14.add(editText12);list_first14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_all_editText,hint_textView,hintmessage5,activity) {});

/////////////////////////////18/////////////////////////////////////////////////////////////
        final List<EditText> list_first18=new ArrayList<>();
        // The hint 9 group has five cells: editText18, 23, 28, 33 and 37.
        list_first18.add(editText18);list_first18.add(editText23);
        list_first18.add(editText28);list_first18.add(editText33);
        list_first18.add(editText37);

        // editText18's second group is the hint 8 group, editText16 to 20.
        final List<EditText> list_second18=new ArrayList<>();
        list_second18.add(editText18);list_second18.add(editText19);
        list_second18.add(editText20);list_second18.add(editText16);
        list_second18.add(editText17);

        // Argument order decides the pairing: list_first18 goes with hintmessage9 and
        // list_second18 with hintmessage8, even though 9 is passed first.
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,list_all_editText,hint_textView,hintmessage9,hintmessage8,activity) {});

        // The click listener repeats the same first and second order, so both listeners tie each
        // group to the same hint.
        editText18.setOnClickListener(new customClickListener(list_first18,list_second18,hint_textView,hintmessage9,hintmessage8,activity) {});

/////////////////////////////////////19/////////////////////////////////////////////////////
        final List<EditText> list_first19=new ArrayList<>();
        // editText19 uses only the hint 8 group, listed from itself and wrapping round to
        // editText18.
        list_first19.add(editText19);list_first19.add(editText20);
        list_first19.add(editText16);list_first19.add(editText17);
        list_first19.add(editText18);

        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_all_editText,hint_textView,hintmessage8,activity) {});

////////////////////////////////////////20/////////////////////////////////////////////////////////
        final List<EditText> list_first20=new ArrayList<>();
        // editText20 is in the hint 2 group (first) and the hint 8 group (second).
        list_first20.add(editText20);list_first20.add(editText2);
        list_first20.add(editText10);list_first20.add(editText12);

        final List<EditText> list_second20=new ArrayList<>();
        list_second20.add(editText20);list_second20.add(editText16);
        list_second20.add(editText17);list_second20.add(editText18);
        list_second20.add(editText19);

        // hintmessage2 pairs with list_first20 and hintmessage8 with list_second20.
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage2,hintmessage8,activity) {});

        editText20.setOnClickListener(new customClickListener(list_first20,list_second20,hint_textView,hintmessage2,hintmessage8,activity) {});

//////////////////////////////21///////////////////////////////////////////////////////////////////////
        final List<EditText> list_first21=new ArrayList<>();
        // The hint 6 group is the largest, with six cells: editText15, 21, 25, 31, 35 and 41. Here
        // it is listed starting at editText21 and ending at editText15.
        list_first21.add(editText21);list_first21.add(editText25);
        list_first21.add(editText31);list_first21.add(editText35);
        list_first21.add(editText41);list_first21.add(editText15);

        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_all_editText,hint_textView,hintmessage6,activity) {});

/////////////////////////////////22/////////////////////////////////////////////////////////////////////

        final List<EditText> list_first22=new ArrayList<>();
        // Hint 7 group: editText16, 22, 26 and 32.
        list_first22.add(editText22);list_first22.add(editText26);
        list_first22.add(editText32);list_first22.add(editText16);

        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_all_editText,hint_textView,hintmessage7,activity) {});

///////////////////////////////////5/////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first5=new ArrayList<>();
        // editText5 belongs only to the hint 3 group. Unlike most cells, it gets no
        // Next_focus_item watcher further down.
        list_first5.add(editText5);list_first5.add(editText2);
        list_first5.add(editText3);list_first5.add(editText4);

        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_all_editText,hint_textView,hintmessage3,activity) {});

///////////////////////////////////11//////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first11=new ArrayList<>();
        // editText11 belongs only to the hint 1 group, listed from itself.
        list_first11.add(editText11);list_first11.add(editText17);
        list_first11.add(editText1);list_first11.add(editText7);

        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage1,activity) {});

//////////////////////////////////6///////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first6=new ArrayList<>();
        // The hint 4 group in ascending order, editText6 to 10. editText6 has no second group.
        list_first6.add(editText6);list_first6.add(editText7);
        list_first6.add(editText8);list_first6.add(editText9);
        list_first6.add(editText10);

        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage4,activity) {});

/////////////////////////////////12////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first12=new ArrayList<>();
        // editText12 is in the hint 2 group (first) and the hint 5 group (second).
        list_first12.add(editText12);list_first12.add(editText20);
        list_first12.add(editText2);list_first12.add(editText10);

        final List<EditText> list_second12=new ArrayList<>();
        list_second12.add(editText12);list_second12.add(editText13);
        list_second12.add(editText14);list_second12.add(editText15);

        // hintmessage2 pairs with list_first12 and hintmessage5 with list_second12.
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,list_all_editText,hint_textView,hintmessage2,hintmessage5,activity) {});

        editText12.setOnClickListener(new customClickListener(list_first12,list_second12,hint_textView,hintmessage2,hintmessage5,activity) {});

////////////////////////////////////13//////////////////////////////////////////////////////////////////
        final List<EditText> list_first13=new ArrayList<>();
        // editText13 belongs only to the hint 5 group.
        list_first13.add(editText13);list_first13.add(editText14);
        list_first13.add(editText15);list_first13.add(editText12);

        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage5,activity) {});

/////////////////////////////////8/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first8=new ArrayList<>();
        // editText8 belongs only to the hint 4 group, listed from itself and wrapping through
        // editText6 and 7.
        list_first8.add(editText8);list_first8.add(editText9);
        list_first8.add(editText10);list_first8.add(editText6);
        list_first8.add(editText7);

        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage4,activity) {});

///////////////////////////////////9/////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first9=new ArrayList<>();
        // editText9 belongs only to the hint 4 group.
        list_first9.add(editText9);list_first9.add(editText10);
        list_first9.add(editText6);list_first9.add(editText7);
        list_first9.add(editText8);

        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage4,activity) {});

////////////////////////////////10//////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first10=new ArrayList<>();
        // editText10's first group is hint 2.
        list_first10.add(editText10);list_first10.add(editText12);
        list_first10.add(editText20);list_first10.add(editText2);

        final List<EditText> list_second10=new ArrayList<>();
        // The second list holds the hint 4 group with editText9 placed before editText8.
        // Membership matches list_first6; the order after the first entry differs.
        list_second10.add(editText10);list_second10.add(editText6);
        list_second10.add(editText7);list_second10.add(editText9);
        list_second10.add(editText8);

        // hintmessage2 pairs with list_first10 and hintmessage4 with list_second10.
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10,list_all_editText,hint_textView,hintmessage2,hintmessage4,activity) {});

        editText10.setOnClickListener(new customClickListener(list_first10,list_second10,hint_textView,hintmessage2,hintmessage4,activity) {});

///////////////////////////////15////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first15=new ArrayList<>();
        // editText15's first group is the six-cell hint 6 group.
        list_first15.add(editText15);list_first15.add(editText21);
        list_first15.add(editText25);list_first15.add(editText31);
        list_first15.add(editText35);list_first15.add(editText41);

        final List<EditText> list_second15=new ArrayList<>();
        // editText15's second group is hint 5, editText12 to 15.
        list_second15.add(editText15);list_second15.add(editText12);
        list_second15.add(editText13);list_second15.add(editText14);

        // hintmessage6 pairs with list_first15 and hintmessage5 with list_second15.
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage6,hintmessage5,activity) {});

        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage6,hintmessage5,activity) {});

///////////////////////////////25/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first25=new ArrayList<>();
        // editText25 belongs only to hint 6. Its list starts at itself and wraps to editText15 and
        // editText21 at the end.
        list_first25.add(editText25);list_first25.add(editText31);
        list_first25.add(editText35);list_first25.add(editText41);
        list_first25.add(editText15);
        list_first25.add(editText21);

        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_all_editText,hint_textView,hintmessage6,activity) {});

/////////////////////////////////26///////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first26=new ArrayList<>();
        // editText26 is in the hint 7 group (first).
        list_first26.add(editText26);list_first26.add(editText32);
        list_first26.add(editText16);list_first26.add(editText22);

        final List<EditText> list_second26=new ArrayList<>();
        // Second group: the three-cell hint 11 group, editText26, 27 and 28.
        list_second26.add(editText26);list_second26.add(editText27);
        list_second26.add(editText28);

        // hintmessage7 pairs with list_first26 and hintmessage11 with list_second26.
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_second26,list_all_editText,hint_textView,hintmessage7,hintmessage11,activity) {});

        editText26.setOnClickListener(new customClickListener(list_first26,list_second26,hint_textView,hintmessage7,hintmessage11,activity) {});

///////////////////////////////16/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first16=new ArrayList<>();
        // editText16 is in hint 7 (first) and hint 8 (second).
        list_first16.add(editText16);list_first16.add(editText22);
        list_first16.add(editText26);list_first16.add(editText32);

        final List<EditText> list_second16=new ArrayList<>();
        list_second16.add(editText16);list_second16.add(editText17);
        list_second16.add(editText18);list_second16.add(editText19);
        list_second16.add(editText20);

        // hintmessage7 pairs with list_first16 and hintmessage8 with list_second16.
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage7,hintmessage8,activity) {});

        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage7,hintmessage8,activity) {});


///////////////////////////////17/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first17=new ArrayList<>();
        // editText17 is in hint 1 (first) and hint 8 (second).
        list_first17.add(editText17);list_first17.add(editText1);
        list_first17.add(editText7);list_first17.add(editText11);

        final List<EditText> list_second17=new ArrayList<>();
        list_second17.add(editText17);list_second17.add(editText18);
        list_second17.add(editText19);list_second17.add(editText20);
        list_second17.add(editText16);

        // hintmessage1 pairs with list_first17 and hintmessage8 with list_second17.
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText,hint_textView,hintmessage1,hintmessage8,activity) {});

        editText17.setOnClickListener(new customClickListener(list_first17,list_second17,hint_textView,hintmessage1,hintmessage8,activity) {});

/////////////////////////////////23/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first23=new ArrayList<>();
        // editText23 belongs only to the hint 9 group.
        list_first23.add(editText23);list_first23.add(editText28);
        list_first23.add(editText33);list_first23.add(editText37);
        list_first23.add(editText18);

        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText,hint_textView,hintmessage9,activity) {});

/////////////////////////////////24/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first24=new ArrayList<>();
        // Hint 10 group: editText24, 29, 34 and 40.
        list_first24.add(editText24);list_first24.add(editText29);
        list_first24.add(editText34);list_first24.add(editText40);

        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_all_editText,hint_textView,hintmessage10,activity) {});

////////////////////////////////28////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first28=new ArrayList<>();
        // editText28 is in the hint 9 group (first) and the hint 11 group (second).
        list_first28.add(editText28);list_first28.add(editText33);
        list_first28.add(editText37);list_first28.add(editText18);
        list_first28.add(editText23);

        final List<EditText> list_second28=new ArrayList<>();
        list_second28.add(editText28);list_second28.add(editText26);
        list_second28.add(editText27);

        // hintmessage9 pairs with list_first28 and hintmessage11 with list_second28.
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_second28,list_all_editText,hint_textView,hintmessage9,hintmessage11,activity) {});

        editText28.setOnClickListener(new customClickListener(list_first28,list_second28,hint_textView,hintmessage9,hintmessage11,activity) {});

/////////////////////////////33///////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first33=new ArrayList<>();
        // editText33 belongs only to hint 9.
        list_first33.add(editText33);list_first33.add(editText37);
        list_first33.add(editText18);list_first33.add(editText23);
        list_first33.add(editText28);

        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,hint_textView,hintmessage9,activity) {});

////////////////////////////38////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first38=new ArrayList<>();
        // Hint 13 group: editText36 to 40. editText38 starts the list with itself.
        list_first38.add(editText38);list_first38.add(editText39);
        list_first38.add(editText40);list_first38.add(editText36);
        list_first38.add(editText37);

        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText,hint_textView,hintmessage13,activity) {});

/////////////////////////////39/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first39=new ArrayList<>();
        // editText39 belongs only to hint 13.
        list_first39.add(editText39);list_first39.add(editText40);
        list_first39.add(editText36);list_first39.add(editText38);
        list_first39.add(editText37);

        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_all_editText,hint_textView,hintmessage13,activity) {});

////////////////////////////40///////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first40=new ArrayList<>();
        // editText40 is in hint 10 (first) and hint 13 (second).
        list_first40.add(editText40);list_first40.add(editText24);
        list_first40.add(editText29);list_first40.add(editText34);

        final List<EditText> list_second40=new ArrayList<>();
        list_second40.add(editText40);list_second40.add(editText36);
        list_second40.add(editText37);list_second40.add(editText38);
        list_second40.add(editText39);

        // hintmessage10 pairs with list_first40 and hintmessage13 with list_second40.
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_second40,list_all_editText,hint_textView,hintmessage10,hintmessage13,activity) {});

        editText40.setOnClickListener(new customClickListener(list_first40,list_second40,hint_textView,hintmessage10,hintmessage13,activity) {});

///////////////////////////////41/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first41=new ArrayList<>();
        // editText41 belongs only to hint 6, listed from itself.
        list_first41.add(editText41);list_first41.add(editText15);
        list_first41.add(editText21);list_first41.add(editText25);
        list_first41.add(editText31);list_first41.add(editText35);

        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,list_all_editText,hint_textView,hintmessage6,activity) {});

///////////////////////////////29/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first29=new ArrayList<>();
        // editText29 is in hint 10 (first) and in the three-cell hint 12 group of editText29, 30
        // and 31 (second).
        list_first29.add(editText29);list_first29.add(editText34);
        list_first29.add(editText40);list_first29.add(editText24);

        final List<EditText> list_second29=new ArrayList<>();
        list_second29.add(editText29);list_second29.add(editText30);
        list_second29.add(editText31);

        // hintmessage10 pairs with list_first29 and hintmessage12 with list_second29.
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_second29,list_all_editText,hint_textView,hintmessage10,hintmessage12,activity) {});

        editText29.setOnClickListener(new customClickListener(list_first29,list_second29,hint_textView,hintmessage10,hintmessage12,activity) {});

////////////////////////////////30/////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first30=new ArrayList<>();
        // editText30 belongs only to hint 12.
        list_first30.add(editText30);list_first30.add(editText31);
        list_first30.add(editText29);

        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_all_editText,hint_textView,hintmessage12,activity) {});

////////////////////////////////31/////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first31=new ArrayList<>();
        // editText31 is in hint 6 (first) and hint 12 (second).
        list_first31.add(editText31);list_first31.add(editText35);
        list_first31.add(editText41);list_first31.add(editText21);
        list_first31.add(editText25);
        list_first31.add(editText15);

        final List<EditText> list_second31=new ArrayList<>();
        list_second31.add(editText31);list_second31.add(editText29);
        list_second31.add(editText30);

        // hintmessage6 pairs with list_first31 and hintmessage12 with list_second31.
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_second31,list_all_editText,hint_textView,hintmessage6,hintmessage12,activity) {});

        editText31.setOnClickListener(new customClickListener(list_first31,list_second31,hint_textView,hintmessage6,hintmessage12,activity) {});

///////////////////////////////34/////////////////////////////////////////////////////////////////////////////
        final List<EditText> list_first34=new ArrayList<>();
        // editText34 belongs only to hint 10.
        list_first34.add(editText34);list_first34.add(editText40);
        list_first34.add(editText24);list_first34.add(editText29);

        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_all_editText,hint_textView,hintmessage10,activity) {});

////////////////////////////////35////////////////////////////////////////////////////////////////////
        final List<EditText> list_first35=new ArrayList<>();
        // editText35 belongs only to hint 6.
        list_first35.add(editText35);list_first35.add(editText41);
        list_first35.add(editText15);list_first35.add(editText21);
        list_first35.add(editText25);list_first35.add(editText31);

        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,hint_textView,hintmessage6,activity) {});

//////////////////////////////////36////////////////////////////////////////////////
        final List<EditText> list_first36=new ArrayList<>();
        // editText36 belongs only to hint 13.
        list_first36.add(editText36);list_first36.add(editText37);
        list_first36.add(editText38);list_first36.add(editText39);
        list_first36.add(editText40);

        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_all_editText,hint_textView,hintmessage13,activity) {});

/////////////////////////////////37/////////////////////////////////////////////////
        final List<EditText> list_first37=new ArrayList<>();
        // editText37 is in hint 9 (first) and hint 13 (second).
        list_first37.add(editText37);list_first37.add(editText18);
        list_first37.add(editText23);list_first37.add(editText28);
        list_first37.add(editText33);

        final List<EditText> list_second37=new ArrayList<>();
        list_second37.add(editText37);list_second37.add(editText38);
        list_second37.add(editText39);list_second37.add(editText40);
        list_second37.add(editText36);

        // hintmessage9 pairs with list_first37 and hintmessage13 with list_second37.
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_second37,list_all_editText,hint_textView,hintmessage9,hintmessage13,activity) {});

        editText37.setOnClickListener(new customClickListener(list_first37,list_second37,hint_textView,hintmessage9,hintmessage13,activity) {});

/////////////////////////////////32////////////////////////////////////////////////////
        final List<EditText> list_first32=new ArrayList<>();
        // editText32 belongs only to hint 7.
        list_first32.add(editText32);list_first32.add(editText16);
        list_first32.add(editText22);list_first32.add(editText26);

        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText,hint_textView,hintmessage7,activity) {});

////////////////////////////////27/////////////////////////////////////////////////////////
        final List<EditText> list_first27=new ArrayList<>();
        // editText27 belongs only to hint 11.
        list_first27.add(editText27);list_first27.add(editText28);
        list_first27.add(editText26);

        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage11,activity) {});


///////////////////////////Addtextwatcher///////////////////////////////////////////////////////////////////////
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        // Each of the 41 cells gets its own Check_Answer watcher. Every watcher is built with the
        // whole cell list, the whole answer table, the completion label and the root view, not
        // just its own cell. These watchers are attached before the restore below, so restoring
        // letters triggers them.
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});

        // Next_focus_item watchers are added after Check_Answer, so on each cell the answer
        // watcher is registered first. The three-argument form names one following cell; for
        // editText1 that is editText7.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText7, activity) {});
        // The four-argument form names two following cells and is used for cells that start two
        // groups; for editText2 they are editText10 and editText3. Cells 5, 20, 32, 40 and 41 get
        // no watcher of this kind.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText10,editText3,activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4, activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5, activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7, activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9, activity) {});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText17, activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText20,editText13, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText14, activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText15, activity) {});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText11,editText8, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText12, activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText21, activity) {});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText10, activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText22,editText17,activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText18, activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText23,editText19,activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText20, activity) {});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText25, activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText26, activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText28, activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText29, activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText31, activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText32,editText27,activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText28, activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText33, activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText34,editText30,activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31, activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText35, activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText37, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText40, activity) {});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText41, activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText37, activity) {});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText38, activity) {});
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39, activity) {});
        editText39.addTextChangedListener(new Next_focus_item(editText39,editText40, activity) {});



//////////////////////////////Editテキストに入力したものを再現///////////////////////////////////////////////

        if(all_enteredText_before.length()==0){
        }else{
            // Runs only when a save was loaded. Character i maps to list index i, so the loop
            // expects at least 41 characters, one per cell, as onPause writes them.
            for(int i=0;i<list_all_editText.size();i++){
                // "0" marks a cell that was empty at save time; any other character is put back as
                // the cell's text. For example, a saved "D0U..." puts D in editText1, clears
                // editText2 and puts U in editText3.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    // setText fires the watchers attached above, so restoring a cell runs its
                    // Check_Answer and Next_focus_item watchers just as a key press would.
                    list_all_editText.get(i).setText("");
                    // Both branches set a white background, so a restored cell looks the same
                    // whether or not it holds a letter.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Focus is cleared right after the text is set, dropping focus from the cell
                    // just restored before the loop moves on.
                    list_all_editText.get(i).clearFocus();
                }else{
                    // The saved character is written back unchanged, so a cell regains exactly the
                    // letter it held at the last pause.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

////////////////////////////////////////以下カスタムキーボード/////////////////////////////////////////////////////
        ////////////////////////////////////初期化//////////////////////////////////////////////////////

        final Button button_1=view.findViewById(R.id.button1); final Button button_2=view.findViewById(R.id.button2);
        // Nine main keys and five extra keys. button_1 has no listener of its own. It only shows a
        // borrowed letter and highlight while another key is held.
        final Button button_3=view.findViewById(R.id.button3); final Button button_4=view.findViewById(R.id.button4);
        final Button button_5=view.findViewById(R.id.button5); final Button button_6=view.findViewById(R.id.button6);
        final Button button_7=view.findViewById(R.id.button7); final Button button_8=view.findViewById(R.id.button8);
        final Button button_9=view.findViewById(R.id.button9);

        // Extra keys that show a key's third or fourth choice during a press. button_9_1 doubles
        // as the delete key when no gesture is running.
        final Button button_2_1=view.findViewById(R.id.button2_1); final Button button_3_1=view.findViewById(R.id.button3_1);
        final Button button_4_1=view.findViewById(R.id.button4_1); final Button button_7_1=view.findViewById(R.id.button7_1);
        final Button button_9_1=view.findViewById(R.id.button9_1);

///////////////////////////////////////////button2//////////////////////////////////////////////////////////////
        button_2.setOnTouchListener(new View.OnTouchListener() {
            // ABC key: a centre release sends A, a swipe left sends B (shown on button_1), and a
            // swipe up sends C (shown on button_2_1).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is used without masking, so only single-pointer action values match
                // these cases. Other values, such as a second finger going down, match no case and
                // change nothing.
                switch (event.getAction()){
                    // Records where the press began, shows the key's three letters on itself and
                    // its two neighbours, and gives the keys not in play the concealed colour.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        // button_2_1 is made visible only while this key is held. Release and
                        // cancel hide it again.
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
                    // Release restores every label, background and the hidden extra key, then
                    // sends the letter chosen by where the finger ended.
                    case MotionEvent.ACTION_UP:currentX=event.getX();currentY=event.getY();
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

                        // Directions use a 100-pixel threshold in the key's own coordinates, and
                        // left is tested before up. Example: down at (120,140), up at (15,30):
                        // 120-100=20>15, so B is sent even though 140-100=40>30 also holds.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // DEL comes first and removes the focused cell's current letter, so
                            // the letter that follows replaces it instead of adding a second
                            // character.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The shift meta state makes the letter key produce the uppercase
                            // character, which matches the uppercase entries in all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            // Up wins only when the left test failed. Example: down at (60,150),
                            // up at (55,20): 60-100 is negative, so left fails, and 150-100=50>20,
                            // so C is sent.
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            // When neither threshold is crossed, including a short move or any
                            // swipe right or down, the key's centre letter A is sent.
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Move only previews the choice. The key whose letter a release here would
                    // send gets the touched border and the other two candidates get the normal
                    // one; nothing is sent.
                    case MotionEvent.ACTION_MOVE:currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel restores the keyboard the same way a release does, but for this key
                    // it only logs the direction and sends no key event.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                        }else{
                            Log.d("test","中央");
                        }
                        break;
                }
                // Returning true consumes the whole gesture, so the button's own click handling
                // never runs.
                return true;
            }
        });

        ///////////////////////////button3//////////////////////////////////////////////////////////
        button_3.setOnTouchListener(new View.OnTouchListener() {
            // DEF key: a centre release sends D, a swipe left sends E (borrowing button_2), and a
            // swipe up sends F (on button_3_1).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. button_2 is relabelled E rather than concealed, because
                    // it is the left choice.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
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
                    // Release puts button_2 back to "ABC" because this key borrowed it to show E.
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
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

                        // Same left-then-up order and 100-pixel threshold as the ABC key. Example:
                        // down at (200,100), up at (90,100): 200-100=100>90, so E is sent.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // The preview moves between button_2, button_3 and button_3_1 as the finger
                    // crosses the thresholds.
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Unlike the ABC key, cancel here also sends a letter, chosen by the same
                    // rules as a release.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        ///////////////////////////button4//////////////////////////////////////////////////////////
        button_4.setOnTouchListener(new View.OnTouchListener() {
            // GHI key: a centre release sends G, a swipe left sends H (on button_4_1), and a swipe
            // up sends I (borrowing button_1).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. button_1 and button_4_1 stay unconcealed because they
                    // show the two swipe choices.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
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
                    // Release clears button_1's borrowed label back to empty and hides button_4_1.
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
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
                        // Left (H) is tested before up (I). Example: down at (150,150), up at
                        // (40,40): 50>40 on both axes, so H is sent.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // The left preview highlights button_4_1 and the up preview highlights
                    // button_1, matching where the swipe choices are shown.
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // Cancel sends a letter here too, by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        ///////////////////////////////button5///////////////////////////////////////////////////////////////
        button_5.setOnTouchListener(new View.OnTouchListener() {
            // JKL key: a centre release sends J, a swipe left sends K (borrowing button_4), and a
            // swipe up sends L (borrowing button_2). This key has no extra key of its own.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. Every other main key is concealed except button_2 and
                    // button_4, which carry the swipe choices.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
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
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release restores the borrowed labels "GHI" and "ABC" as well as this
                        // key's own label.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left (K) is tested before up (L); anything else sends J.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // The preview cycles among button_4, button_2 and this key.
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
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
                    // Cancel sends a letter here too, by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        ////////////////////////////////button6///////////////////////////////////////////////////////////
        button_6.setOnTouchListener(new View.OnTouchListener() {
            // MNO key: a centre release sends M, a swipe left sends N (borrowing button_5), and a
            // swipe up sends O (borrowing button_3).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. button_3 and button_5 stay unconcealed for the swipe
                    // choices.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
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
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release restores the borrowed labels "JKL" and "DEF".
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left (N) is tested before up (O). Example: down at (130,130), up at
                        // (130,10): 30 is not greater than 130, so left fails; 30>10, so O is
                        // sent.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // The preview highlights button_5 for left, button_3 for up, and this key
                    // otherwise.
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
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
                    // Cancel sends a letter here too, by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        ////////////////////////////////button_7///////////////////////////////////////////////////////////////
        button_7.setOnTouchListener(new View.OnTouchListener() {
            // PQRS key, with four choices: a centre release sends P, right sends S (borrowing
            // button_8), left sends Q (on button_7_1), and up sends R (borrowing button_4).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. button_7_1 is shown, and button_4 and button_8 stay
                    // unconcealed because they carry swipe choices.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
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
                    // Release hides button_7_1 and restores the borrowed labels "GHI" and "TUV".
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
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

                        // Right is tested before left and up. Example: down at x=100, up at x=250:
                        // 100+100=200<250, so S is sent whatever the vertical movement.
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        // Move uses the same right, left, up order, so the highlighted key always
                        // matches what a release at that point would send.
                        if(firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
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
                    // Cancel sends a letter here too, by the same four-way rules as a release.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        /////////////////////////////button8//////////////////////////////////////////////////////////////
        button_8.setOnTouchListener(new View.OnTouchListener() {
            // TUV key: a centre release sends T, a swipe left sends U (borrowing button_7), and a
            // swipe up sends V (borrowing button_5).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. button_5 and button_7 stay unconcealed for the swipe
                    // choices.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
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
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release restores the borrowed labels "PQRS" and "JKL".
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left (U) is tested before up (V); any other end point sends T.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // The preview highlights button_7 for left, button_5 for up, and this key
                    // otherwise.
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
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
                    // Cancel sends a letter here too, by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        ////////////////////////////////button9//////////////////////////////////////////////////////////////
        button_9.setOnTouchListener(new View.OnTouchListener() {
            // WXYZ key: a centre release sends W, right sends Z (on button_9_1), left sends X
            // (borrowing button_8), and up sends Y (borrowing button_6).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    // Starts the gesture. button_6 and button_8 stay unconcealed for the swipe
                    // choices.
                    case MotionEvent.ACTION_DOWN:firstTouchX=event.getX();firstTouchY=event.getY();
                        String str1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",str1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1 is relabelled Z for the press, but no visibility call is
                        // made, unlike the extra keys of the ABC, DEF, GHI and PQRS keys.
                        button_9_1.setText("Z");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP: currentX=event.getX();currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Release gives button_9_1 back its "DELETE" label. The same view serves
                        // as the Z choice only while a WXYZ gesture is running.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Same order as the PQRS key: right, then left, then up, then the centre.
                        // Example: down at (50,50), up at (160,0): 50+100=150<160, so Z is sent.
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        }  else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // The preview highlights button_9_1, button_8, button_6 or this key, in the
                    // same right, left, up, centre order.
                    case MotionEvent.ACTION_MOVE: currentX_moving=event.getX();currentY_moving=event.getY();
                        if(firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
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
                    // Like release, cancel gives button_9_1 its "DELETE" label back and leaves it
                    // visible as the delete key.
                    case MotionEvent.ACTION_CANCEL: currentX=event.getX();currentY=event.getY();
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

                        // Cancel sends the letter a release at this point would send, by the same
                        // four-way tests.
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        }  else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;
                }
                return true;
            }
        });

        ////////////////////////////////////button9_1///////////////////////////////////////////////////////
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            // Delete key: a release sends one DEL, removing the focused cell's letter, with no
            // letter after it.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press only logs; the deletion waits for the release.
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch","Touch Down");
                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    Log.v("OnTouch","Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returns false, so the button's own touch handling still runs after this
                // listener, unlike the letter keys, which consume their events.
                return false;
            }
        });

        // Returns the root that the restore and all listeners were attached to; the same object is
        // kept in the view field.
        return view;

    }
    @Override
    public void onResume() {
        // The back sound is loaded on every resume, replacing soundId_back each time, so the id is
        // set before any tap on the back button.
        soundId_back= Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);
        super.onResume();
    }

    @Override
    public void onPause() {
        // All progress is saved here: the grid text goes to a private file and the completion
        // figure to shared preferences. Both steps read views created in onCreateView.
        super.onPause();

        //////////////////////このフラグメントの出力されたものを保存/////////////////////////////////////////////////
        StringBuilder answerBuilder=new StringBuilder();
        // Encoding: one entry per cell in list order, "0" for an empty cell, otherwise the cell's
        // text. Example: cells D, empty, U become "D0U". The reader in onCreateView depends on
        // each cell adding exactly one character.
        for(int i=0;i<list_all_editText.size();i++){
            if(list_all_editText.get(i).getText().toString().length()==0){
                answerBuilder.append("0");
            }else{
                answerBuilder.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=answerBuilder.toString();
        try {
            // MODE_PRIVATE replaces any earlier content, so the file always holds just the latest
            // grid. onCreate reads this same file name on the next visit.
            BufferedWriter bw=new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_34_entered_answer.dat",MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The figure that is saved comes only from the label's text at pause time, not from
        // counting the cells again.
        String percentage_text=percentage_textView.getText().toString();
        // A solved grid is stored as the string "100" under the key "34" in the
        // ALL_LESSON_COMPLETE_PERCENT preferences.
        if(percentage_text.equals("CLEARED")){
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences prefs=getActivity().getSharedPreferences(pref_name,MODE_PRIVATE);
            SharedPreferences.Editor editor=prefs.edit();
            editor.putString(String.valueOf(lesson_num),"100");
            // commit writes synchronously, so the value is stored before onPause returns.
            editor.commit();
        }else{
            // Otherwise the label is expected to hold a number followed by "%", and the text
            // before the first "%" is stored. Example: "45%" stores "45".
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences prefs=getActivity().getSharedPreferences(pref_name,MODE_PRIVATE);
            SharedPreferences.Editor editor=prefs.edit();
            // Stored as a string, the same type as the "100" written in the cleared branch, under
            // the same key.
            editor.putString(String.valueOf(lesson_num),percentage_number);
            editor.commit();
            Log.d("rate",percentage_number);
        }

    }
}

/*
 * Shows a list of 58 lessons and opens the matching lesson fragment when a row is tapped. Each row
 * shows its lesson number and a completion percentage read from the private preferences file
 * "ALL_LESSON_COMPLETE_PERCENT". onCreate builds the row objects once. onCreateView inflates the
 * layout, starts the AppCCloud SDK and puts its simple ad into a frame, binds the shared row list
 * to an adapter, and posts a refresh that reloads the percentages into those same rows. A tap
 * plays the decision sound loaded in onResume and puts the chosen lesson fragment into
 * R.id.fragment_content. The SDK instance started in onCreateView is finished in onStop.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.app_c.cloud.sdk.AppCCloud;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_lesson_selection_list#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_lesson_selection_list extends Fragment {

    /**
     * Built in onCreateView over the same objects list that onCreate fills. Changes made to those
     * row objects appear once notifyDataSetChanged is called on it, which is what the posted
     * refresh does.
     */
    private Adapter_lesson_selection_list adapter_lesson_selection_list;

    /**
     * Looked up in the freshly inflated layout on every onCreateView. It holds the adapter and the
     * click listener, and its message queue is used to defer the percentage refresh.
     */
    ListView listview;

    // Play Sound
    private int soundId_decision;

    //AppCCloudの初期化
    private AppCCloud appCCloud;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Fragment_lesson_selection_list.
     */
    public static Fragment_lesson_selection_list newInstance() {
        // Builds the fragment through the public no-argument constructor and gives it an empty
        // argument Bundle. As a result, getArguments() returns a Bundle that holds no keys.
        Fragment_lesson_selection_list fragment = new Fragment_lesson_selection_list();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments by calling this no-argument constructor, so it must stay public
     * and take no parameters. All setup happens in the lifecycle methods below.
     */
    public Fragment_lesson_selection_list() {
        // Required empty public constructor
    }

    //リスト用
    private List<List_lesson_selection_data> objects;

    /**
     * Fills objects with exactly 58 rows, one per lesson from 1 to 58 in order, so the row at list
     * position p describes lesson p + 1. Both the posted refresh in onCreateView and the switch in
     * the click listener depend on that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows are built once per fragment instance, here rather than in onCreateView, which
        // reads the percentages again once the transaction that shows the list is over.
        objects = new ArrayList<List_lesson_selection_data>();


        if (getArguments() != null) {
        }

        //Read lesson complete percent
        for (int i = 1; i <= 58; i++) {

            // The same private preferences file is opened on each pass. Its keys are the lesson
            // numbers as decimal strings, "1" to "58", and each value is read as a String, not as
            // a number.
            String PREF_NAME = "ALL_LESSON_COMPLETE_PERCENT";

            //Read data
            SharedPreferences sp = getActivity().getSharedPreferences(
                    PREF_NAME, Activity.MODE_PRIVATE);

            //Set lesson number logic.
            List_lesson_selection_data  lesson_data= new List_lesson_selection_data();
            // The label is "LESSON", two spaces, then the lesson number. For example, i = 7 gives
            // "LESSON  7".
            lesson_data.setLesson_num("LESSON  "+String.valueOf(i));
            // A lesson with no saved entry shows "0". The stored string goes to the row as it is,
            // with no parsing or range check here. For lesson 12 the key read is "12".
            lesson_data.setPercent_complete(sp.getString(String.valueOf(i), "0"));
            // Rows are added in loop order, so lesson i lands at index i - 1 of objects. Lesson 1
            // is at index 0 and lesson 58 at index 57.
            objects.add(lesson_data);


        }

    }

    /**
     * Runs each time the view is created, so every call makes a new AppCCloud instance, ad view,
     * adapter and click listener. The row list built in onCreate is reused as it is.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing container with attachToRoot false gives the layout the container's layout
        // parameters without attaching it. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_lesson_selection_list, container, false);


        //AppCCloudの初期化
        appCCloud = new AppCCloud(getActivity()).start();

        //広告用のFramLayoutにシンプル広告を挿入
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.layout_simple);
        // The SDK object started just above supplies the simple ad view placed into the
        // layout_simple frame. It is kept in the appCCloud field so that onStop can finish the
        // same instance.
        layout.addView(appCCloud.Ad.loadSimpleView());

        //リストビューのIDをレイアウトとつなげる
        listview = (ListView) view.findViewById(R.id.listView_lesson_selection_list);


        // The adapter receives the objects list itself, not a copy made here. The posted refresh
        // can therefore change rows in place and then only has to notify the adapter.
        adapter_lesson_selection_list = new Adapter_lesson_selection_list(
                getActivity(), R.layout.custom_row_lesson_selection_list,objects);

        //実際の処理
        listview.setAdapter(adapter_lesson_selection_list);

        // A lesson left by its BACK button saves its percentage in onPause, which runs after this
        // list has been created, so the stored percentages are read again once that is over.
        listview.post(new Runnable() {
            // Runs on the main thread after the messages already queued ahead of it, so it sees
            // the percentages stored by then rather than those read in onCreate.
            @Override
            public void run() {
                // The file name must match the one read in onCreate. Otherwise the refresh would
                // fill the rows from a different set of values.
                SharedPreferences sp = getActivity().getSharedPreferences(
                        "ALL_LESSON_COMPLETE_PERCENT", Activity.MODE_PRIVATE);
                // The bounds 1 to 58 must match the loop in onCreate, because each pass indexes an
                // existing row. A larger bound than the number of rows built there would go past
                // the end of objects.
                for (int i = 1; i <= 58; i++) {
                    // Overwrites the percentage of an existing row instead of adding a row. For
                    // example, i = 3 updates objects.get(2), the row labelled "LESSON  3", with
                    // the value under key "3", or "0" if nothing is saved.
                    objects.get(i - 1).setPercent_complete(sp.getString(String.valueOf(i), "0"));
                }
                // Without this call the ListView keeps drawing the percentages it already has.
                // Changing a row object does not by itself redraw any row.
                adapter_lesson_selection_list.notifyDataSetChanged();
            }
        });

        // Each tap first plays the decision sound, then puts the lesson fragment for the tapped
        // row into R.id.fragment_content.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The parameter i is the zero-based row position, one less than the lesson number
            // shown on that row.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int i, long l) {

                //再生する
                Music_Assets.playSound(soundId_decision);

                //どこの位置をタッチしたか数字で確認
                //i=0 LESSON1
                //i=1 LESSON2

                switch (i) {
                // Each case p creates Fragment_Lesson_(p + 1) through its static newInstance
                // factory. For example, position 0 opens Fragment_Lesson_1 and position 9 opens
                // Fragment_Lesson_10. A position with no case only plays the sound.
                case 0:

                    Fragment_Lesson_1 f_lesson_1 = Fragment_Lesson_1.newInstance();
                    // The transaction comes from the fragment manager this list fragment belongs
                    // to, so the lesson is shown in the same activity's R.id.fragment_content
                    // container.
                    FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                    // replace removes the fragments currently in R.id.fragment_content and adds
                    // the lesson fragment in their place. The transaction is not added to the back
                    // stack.
                    ft1.replace(R.id.fragment_content, f_lesson_1);
                    // commit only schedules the transaction. The fragment swap happens later on
                    // the main thread, after this handler has returned.
                    ft1.commit();

                    // Each case ends with break. Without it a tap would fall through into the
                    // following cases and commit a transaction for every later lesson as well.
                    break;
                // Cases 1 to 57 repeat the three steps of case 0, with the lesson class one higher
                // than the position. Adding a lesson means raising both loop bounds to the new
                // count and adding a case here with the next class.
                case 1:
                    Fragment_Lesson_2 f_lesson_2 = Fragment_Lesson_2.newInstance();
                    FragmentTransaction ft2 = getFragmentManager().beginTransaction();
                    ft2.replace(R.id.fragment_content, f_lesson_2);
                    ft2.commit();

                    break;
                case 2:
                    Fragment_Lesson_3 f_lesson_3 = Fragment_Lesson_3.newInstance();
                    FragmentTransaction ft3 = getFragmentManager().beginTransaction();
                    ft3.replace(R.id.fragment_content, f_lesson_3);
                    ft3.commit();

                    break;
                case 3:
                    Fragment_Lesson_4 f_lesson_4 = Fragment_Lesson_4.newInstance();
                    FragmentTransaction ft4 = getFragmentManager().beginTransaction();
                    ft4.replace(R.id.fragment_content, f_lesson_4);
                    ft4.commit();

                    break;
                case 4:
                    Fragment_Lesson_5 f_lesson_5 = Fragment_Lesson_5.newInstance();
                    FragmentTransaction ft5 = getFragmentManager().beginTransaction();
                    ft5.replace(R.id.fragment_content, f_lesson_5);
                    ft5.commit();

                    break;
                case 5:
                    Fragment_Lesson_6 f_lesson_6 = Fragment_Lesson_6.newInstance();
                    FragmentTransaction ft6 = getFragmentManager().beginTransaction();
                    ft6.replace(R.id.fragment_content, f_lesson_6);
                    ft6.commit();

                    break;
                case 6:
                    Fragment_Lesson_7 f_lesson_7 = Fragment_Lesson_7.newInstance();
                    FragmentTransaction ft7 = getFragmentManager().beginTransaction();
                    ft7.replace(R.id.fragment_content, f_lesson_7);
                    ft7.commit();

                    break;
                case 7:
                    Fragment_Lesson_8 f_lesson_8= Fragment_Lesson_8.newInstance();
                    FragmentTransaction ft8 = getFragmentManager().beginTransaction();
                    ft8.replace(R.id.fragment_content, f_lesson_8);
                    ft8.commit();

                    break;
                case 8:
                    Fragment_Lesson_9 f_lesson_9 = Fragment_Lesson_9.newInstance();
                    FragmentTransaction ft9 = getFragmentManager().beginTransaction();
                    ft9.replace(R.id.fragment_content, f_lesson_9);
                    ft9.commit();

                    break;
                case 9:
                    Fragment_Lesson_10 f_lesson_10 = Fragment_Lesson_10.newInstance();
                    FragmentTransaction ft10 = getFragmentManager().beginTransaction();
                    ft10.replace(R.id.fragment_content, f_lesson_10);
                    ft10.commit();

                    break;
                case 10:
                    Fragment_Lesson_11 f_lesson_11 = Fragment_Lesson_11.newInstance();
                    FragmentTransaction ft11 = getFragmentManager().beginTransaction();
                    ft11.replace(R.id.fragment_content, f_lesson_11);
                    ft11.commit();

                    break;
                case 11:
                    Fragment_Lesson_12 f_lesson_12 = Fragment_Lesson_12.newInstance();
                    FragmentTransaction ft12 = getFragmentManager().beginTransaction();
                    ft12.replace(R.id.fragment_content, f_lesson_12);
                    ft12.commit();

                    break;
                case 12:
                    Fragment_Lesson_13 f_lesson_13 = Fragment_Lesson_13.newInstance();
                    FragmentTransaction ft13 = getFragmentManager().beginTransaction();
                    ft13.replace(R.id.fragment_content, f_lesson_13);
                    ft13.commit();

                    break;
                case 13:
                    Fragment_Lesson_14 f_lesson_14 = Fragment_Lesson_14.newInstance();
                    FragmentTransaction ft14 = getFragmentManager().beginTransaction();
                    ft14.replace(R.id.fragment_content, f_lesson_14);
                    ft14.commit();

                    break;
                case 14:
                    Fragment_Lesson_15 f_lesson_15 = Fragment_Lesson_15.newInstance();
                    FragmentTransaction ft15 = getFragmentManager().beginTransaction();
                    ft15.replace(R.id.fragment_content, f_lesson_15);
                    ft15.commit();

                    break;
                case 15:
                    Fragment_Lesson_16 f_lesson_16 = Fragment_Lesson_16.newInstance();
                    FragmentTransaction ft16 = getFragmentManager().beginTransaction();
                    ft16.replace(R.id.fragment_content, f_lesson_16);
                    ft16.commit();

                    break;
                case 16:
                    Fragment_Lesson_17 f_lesson_17 = Fragment_Lesson_17.newInstance();
                    FragmentTransaction ft17 = getFragmentManager().beginTransaction();
                    ft17.replace(R.id.fragment_content, f_lesson_17);
                    ft17.commit();

                    break;
                case 17:
                    Fragment_Lesson_18 f_lesson_18 = Fragment_Lesson_18.newInstance();
                    FragmentTransaction ft18 = getFragmentManager().beginTransaction();
                    ft18.replace(R.id.fragment_content, f_lesson_18);
                    ft18.commit();

                    break;
                case 18:
                    Fragment_Lesson_19 f_lesson_19 = Fragment_Lesson_19.newInstance();
                    FragmentTransaction ft19 = getFragmentManager().beginTransaction();
                    ft19.replace(R.id.fragment_content, f_lesson_19);
                    ft19.commit();

                    break;
                case 19:
                    Fragment_Lesson_20 f_lesson_20 = Fragment_Lesson_20.newInstance();
                    FragmentTransaction ft20 = getFragmentManager().beginTransaction();
                    ft20.replace(R.id.fragment_content, f_lesson_20);
                    ft20.commit();

                    break;
                case 20:
                    Fragment_Lesson_21 f_lesson_21 = Fragment_Lesson_21.newInstance();
                    FragmentTransaction ft21 = getFragmentManager().beginTransaction();
                    ft21.replace(R.id.fragment_content, f_lesson_21);
                    ft21.commit();

                    break;
                case 21:
                    Fragment_Lesson_22 f_lesson_22 = Fragment_Lesson_22.newInstance();
                    FragmentTransaction ft22 = getFragmentManager().beginTransaction();
                    ft22.replace(R.id.fragment_content, f_lesson_22);
                    ft22.commit();

                    break;
                case 22:
                    Fragment_Lesson_23 f_lesson_23 = Fragment_Lesson_23.newInstance();
                    FragmentTransaction ft23 = getFragmentManager().beginTransaction();
                    ft23.replace(R.id.fragment_content, f_lesson_23);
                    ft23.commit();

                    // Position 22 opens Fragment_Lesson_23. In each case the local names, such as
                    // ft23 and f_lesson_23, follow the lesson number, not the position.
                    break;
                case 23:
                    Fragment_Lesson_24 f_lesson_24 = Fragment_Lesson_24.newInstance();
                    FragmentTransaction ft24 = getFragmentManager().beginTransaction();
                    ft24.replace(R.id.fragment_content, f_lesson_24);
                    ft24.commit();

                    break;
                case 24:
                    Fragment_Lesson_25 f_lesson_25 = Fragment_Lesson_25.newInstance();
                    FragmentTransaction ft25 = getFragmentManager().beginTransaction();
                    ft25.replace(R.id.fragment_content, f_lesson_25);
                    ft25.commit();

                    break;
                case 25:
                    Fragment_Lesson_26 f_lesson_26 = Fragment_Lesson_26.newInstance();
                    FragmentTransaction ft26 = getFragmentManager().beginTransaction();
                    ft26.replace(R.id.fragment_content, f_lesson_26);
                    ft26.commit();

                    break;
                case 26:
                    Fragment_Lesson_27 f_lesson_27 = Fragment_Lesson_27.newInstance();
                    FragmentTransaction ft27 = getFragmentManager().beginTransaction();
                    ft27.replace(R.id.fragment_content, f_lesson_27);
                    ft27.commit();

                    break;
                case 27:
                    Fragment_Lesson_28 f_lesson_28 = Fragment_Lesson_28.newInstance();
                    FragmentTransaction ft28 = getFragmentManager().beginTransaction();
                    ft28.replace(R.id.fragment_content, f_lesson_28);
                    ft28.commit();

                    break;
                case 28:
                    Fragment_Lesson_29 f_lesson_29 = Fragment_Lesson_29.newInstance();
                    FragmentTransaction ft29 = getFragmentManager().beginTransaction();
                    ft29.replace(R.id.fragment_content, f_lesson_29);
                    ft29.commit();

                    break;
                case 29:
                    Fragment_Lesson_30 f_lesson_30 = Fragment_Lesson_30.newInstance();
                    FragmentTransaction ft30 = getFragmentManager().beginTransaction();
                    ft30.replace(R.id.fragment_content, f_lesson_30);
                    ft30.commit();

                    break;
                case 30:
                    Fragment_Lesson_31 f_lesson_31 = Fragment_Lesson_31.newInstance();
                    FragmentTransaction ft31 = getFragmentManager().beginTransaction();
                    ft31.replace(R.id.fragment_content, f_lesson_31);
                    ft31.commit();

                    break;
                case 31:
                    Fragment_Lesson_32 f_lesson_32 = Fragment_Lesson_32.newInstance();
                    FragmentTransaction ft32 = getFragmentManager().beginTransaction();
                    ft32.replace(R.id.fragment_content, f_lesson_32);
                    ft32.commit();

                    break;
                case 32:
                    Fragment_Lesson_33 f_lesson_33 = Fragment_Lesson_33.newInstance();
                    FragmentTransaction ft33 = getFragmentManager().beginTransaction();
                    ft33.replace(R.id.fragment_content, f_lesson_33);
                    ft33.commit();

                    break;
                case 33:
                    Fragment_Lesson_34 f_lesson_34 = Fragment_Lesson_34.newInstance();
                    FragmentTransaction ft34 = getFragmentManager().beginTransaction();
                    ft34.replace(R.id.fragment_content, f_lesson_34);
                    ft34.commit();

                    break;
                case 34:
                    Fragment_Lesson_35 f_lesson_35 = Fragment_Lesson_35.newInstance();
                    FragmentTransaction ft35 = getFragmentManager().beginTransaction();
                    ft35.replace(R.id.fragment_content, f_lesson_35);
                    ft35.commit();

                    break;
                case 35:
                    Fragment_Lesson_36 f_lesson_36 = Fragment_Lesson_36.newInstance();
                    FragmentTransaction ft36 = getFragmentManager().beginTransaction();
                    ft36.replace(R.id.fragment_content, f_lesson_36);
                    ft36.commit();

                    break;
                case 36:
                    Fragment_Lesson_37 f_lesson_37 = Fragment_Lesson_37.newInstance();
                    FragmentTransaction ft37 = getFragmentManager().beginTransaction();
                    ft37.replace(R.id.fragment_content, f_lesson_37);
                    ft37.commit();

                    break;
                case 37:
                    Fragment_Lesson_38 f_lesson_38 = Fragment_Lesson_38.newInstance();
                    FragmentTransaction ft38 = getFragmentManager().beginTransaction();
                    ft38.replace(R.id.fragment_content, f_lesson_38);
                    ft38.commit();

                    break;
                case 38:
                    Fragment_Lesson_39 f_lesson_39 = Fragment_Lesson_39.newInstance();
                    FragmentTransaction ft39 = getFragmentManager().beginTransaction();
                    ft39.replace(R.id.fragment_content, f_lesson_39);
                    ft39.commit();

                    break;
                case 39:
                    Fragment_Lesson_40 f_lesson_40 = Fragment_Lesson_40.newInstance();
                    FragmentTransaction ft40 = getFragmentManager().beginTransaction();
                    ft40.replace(R.id.fragment_content, f_lesson_40);
                    ft40.commit();

                    break;
                case 40:
                    Fragment_Lesson_41 f_lesson_41 = Fragment_Lesson_41.newInstance();
                    FragmentTransaction ft41 = getFragmentManager().beginTransaction();
                    ft41.replace(R.id.fragment_content, f_lesson_41);
                    ft41.commit();

                    break;
                case 41:
                    Fragment_Lesson_42 f_lesson_42 = Fragment_Lesson_42.newInstance();
                    FragmentTransaction ft42 = getFragmentManager().beginTransaction();
                    ft42.replace(R.id.fragment_content, f_lesson_42);
                    ft42.commit();

                    break;
                case 42:
                    Fragment_Lesson_43 f_lesson_43 = Fragment_Lesson_43.newInstance();
                    FragmentTransaction ft43 = getFragmentManager().beginTransaction();
                    ft43.replace(R.id.fragment_content, f_lesson_43);
                    ft43.commit();

                    break;
                case 43:
                    Fragment_Lesson_44 f_lesson_44 = Fragment_Lesson_44.newInstance();
                    FragmentTransaction ft44 = getFragmentManager().beginTransaction();
                    ft44.replace(R.id.fragment_content, f_lesson_44);
                    ft44.commit();

                    break;
                case 44:
                    Fragment_Lesson_45 f_lesson_45 = Fragment_Lesson_45.newInstance();
                    FragmentTransaction ft45 = getFragmentManager().beginTransaction();
                    ft45.replace(R.id.fragment_content, f_lesson_45);
                    ft45.commit();

                    break;
                case 45:
                    Fragment_Lesson_46 f_lesson_46 = Fragment_Lesson_46.newInstance();
                    FragmentTransaction ft46 = getFragmentManager().beginTransaction();
                    ft46.replace(R.id.fragment_content, f_lesson_46);
                    ft46.commit();

                    break;
                case 46:
                    Fragment_Lesson_47 f_lesson_47 = Fragment_Lesson_47.newInstance();
                    FragmentTransaction ft47 = getFragmentManager().beginTransaction();
                    ft47.replace(R.id.fragment_content, f_lesson_47);
                    ft47.commit();

                    break;
                case 47:
                    Fragment_Lesson_48 f_lesson_48 = Fragment_Lesson_48.newInstance();
                    FragmentTransaction ft48 = getFragmentManager().beginTransaction();
                    ft48.replace(R.id.fragment_content, f_lesson_48);
                    ft48.commit();

                    break;
                case 48:
                    Fragment_Lesson_49 f_lesson_49 = Fragment_Lesson_49.newInstance();
                    FragmentTransaction ft49 = getFragmentManager().beginTransaction();
                    ft49.replace(R.id.fragment_content, f_lesson_49);
                    ft49.commit();

                    break;
                case 49:
                    Fragment_Lesson_50 f_lesson_50 = Fragment_Lesson_50.newInstance();
                    FragmentTransaction ft50 = getFragmentManager().beginTransaction();
                    ft50.replace(R.id.fragment_content, f_lesson_50);
                    ft50.commit();

                    break;
                case 50:
                    Fragment_Lesson_51 f_lesson_51 = Fragment_Lesson_51.newInstance();
                    FragmentTransaction ft51 = getFragmentManager().beginTransaction();
                    ft51.replace(R.id.fragment_content, f_lesson_51);
                    ft51.commit();

                    break;
                case 51:
                    Fragment_Lesson_52 f_lesson_52 = Fragment_Lesson_52.newInstance();
                    FragmentTransaction ft52 = getFragmentManager().beginTransaction();
                    ft52.replace(R.id.fragment_content, f_lesson_52);
                    ft52.commit();

                    break;
                case 52:
                    Fragment_Lesson_53 f_lesson_53 = Fragment_Lesson_53.newInstance();
                    FragmentTransaction ft53 = getFragmentManager().beginTransaction();
                    ft53.replace(R.id.fragment_content, f_lesson_53);
                    ft53.commit();

                    break;
                case 53:
                    Fragment_Lesson_54 f_lesson_54 = Fragment_Lesson_54.newInstance();
                    FragmentTransaction ft54 = getFragmentManager().beginTransaction();
                    ft54.replace(R.id.fragment_content, f_lesson_54);
                    ft54.commit();

                    break;
                case 54:
                    Fragment_Lesson_55 f_lesson_55 = Fragment_Lesson_55.newInstance();
                    FragmentTransaction ft55 = getFragmentManager().beginTransaction();
                    ft55.replace(R.id.fragment_content, f_lesson_55);
                    ft55.commit();

                    break;
                case 55:
                    Fragment_Lesson_56 f_lesson_56 = Fragment_Lesson_56.newInstance();
                    FragmentTransaction ft56 = getFragmentManager().beginTransaction();
                    ft56.replace(R.id.fragment_content, f_lesson_56);
                    ft56.commit();

                    break;
                case 56:
                    Fragment_Lesson_57 f_lesson_57 = Fragment_Lesson_57.newInstance();
                    FragmentTransaction ft57 = getFragmentManager().beginTransaction();
                    ft57.replace(R.id.fragment_content, f_lesson_57);
                    ft57.commit();

                    break;
                // Position 57 is the 58th and last row, the one made by the final loop pass i = 58
                // in onCreate. No case handles any later position.
                case 57:
                    Fragment_Lesson_58 f_lesson_58 = Fragment_Lesson_58.newInstance();
                    FragmentTransaction ft58 = getFragmentManager().beginTransaction();
                    ft58.replace(R.id.fragment_content, f_lesson_58);
                    ft58.commit();

                    break;


            }
            }
        });

        // The view is returned with the ad, adapter, queued refresh and click listener already set
        // up. The fragment manager then attaches it to the container.
        return view;
    }

    //タッチする音を定義
    @Override
    public void onResume() {

        // Create sound data
        soundId_decision = Music_Assets.loadSound(getActivity().getApplicationContext(),
                R.raw.decision1);


        // The sound is loaded before super.onResume on every resume, and its id is stored in
        // soundId_decision for the click handler. Before the first resume that field holds its
        // default value of 0.
        super.onResume();
    }

    /**
     * Each stop finishes the AppCCloud instance held in the appCCloud field. That field only gets
     * a new instance when onCreateView runs again.
     */
    @Override
    public void onStop() {
        // The Fragment's own stop handling runs first, and the ad SDK instance is released after
        // it.
        super.onStop();

        // 広告の解放
        appCCloud.finish();

    }
}

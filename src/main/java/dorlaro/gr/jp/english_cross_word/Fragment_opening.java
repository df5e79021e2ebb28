/*
 * Opening screen with four buttons, each of which first plays a click sound. Start swaps this
 * fragment for the lesson list, rate opens the store page, share sends a fixed text through a
 * chooser, and the last shows the GameFeat offer screen. It also wires six icon views to one
 * GameFeatAppController created in onCreateView. onResume starts that controller and loads the
 * click sound; onStop stops the controller.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.basicinc.gamefeat.android.sdk.view.GameFeatIconView;

public class Fragment_opening extends Fragment {

    GameFeatAppController gfAppController;
    private int soundId_decision;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Fragment_opening.
     */
    public static Fragment_opening newInstance() {
        // The Bundle is empty, but setArguments is still called, so getArguments returns non-null
        // in onCreate.
        Fragment_opening fragment_opening = new Fragment_opening();
        Bundle args = new Bundle();
        fragment_opening.setArguments(args);
        return fragment_opening;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public Fragment_opening() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening, container, false);
        Button button_play = (Button)view.findViewById(R.id.button_opening_start);
        Button button_rate = (Button)view.findViewById(R.id.button_opening_rate);
        Button button_share = (Button)view.findViewById(R.id.button_opening_share);
        Button button_otherapp = (Button)view.findViewById(R.id.button_opening_other_app);

        //英単語クロスワード開始ボタンを押下時の処理
        button_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_decision is assigned in onResume, which runs before the buttons can be
                // tapped.
                Music_Assets.playSound(soundId_decision);
                // replace removes this fragment from fragment_content, and no addToBackStack call
                // is made, so Back does not reverse this transaction.
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                //レッスン選択に移行するためのフラグメントマネージャーの取得
                FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                //レッスン選択用のフラグメントに置き換える
                ft1.replace(R.id.fragment_content, fragment_lesson_selection_list);
                //フラグメントの交換のコミット
                ft1.commit();
            }
        });

        //評価ボタンを押下する際の処理
        button_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_decision);
                // Needs an app that handles market: links. Without one, the tap is only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.gr.dorlaro.easy_english_crossword"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("TAG", "Error");
                }
            }
        });

        //シェアボタンを押下する際の処理
        button_share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Music_Assets.playSound(soundId_decision);
                // Any failure here, such as no app being able to handle the chooser, is only
                // logged, so the tap shows nothing.
                try {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "Get the best crossword puzzle for English learner! https://play.google.com/store/apps/details?id=jp.gr.dorlaro.easy_english_crossword");

                    startActivity(Intent.createChooser(intent, "Share with"));

                }catch (Exception e){
                    Log.d("TAG", "Error");
                }
            }
        });

        //GameFeat表示を行う
        button_otherapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_decision);
                // gfAppController is assigned further down in onCreateView, but click handlers
                // only run after the view is returned, so it is set by then.
                gfAppController.show(getActivity());
            }
        });


        //GameFeatでのタイトルアイコン、フッターアイコンバナー表示処理
        gfAppController = new GameFeatAppController();
        gfAppController.init(getActivity());
        // GameFeatアイコンのリフレッシュ間隔を設定します(この場合は30秒)
        gfAppController.setRefreshInterval(30);
        // All six icon views share this one controller as their loader, so a single startIconAd or
        // stopIconAd call covers all of them.
        GameFeatIconView gfIconView1 = (GameFeatIconView) view.findViewById(R.id.gf_icon1_title);
        gfIconView1.addLoader(gfAppController);

        GameFeatIconView gfIconView2 = (GameFeatIconView) view.findViewById(R.id.gf_icon2_title);
        gfIconView2.addLoader(gfAppController);

        GameFeatIconView gfIconView3 = (GameFeatIconView) view.findViewById(R.id.gf_icon3_title);
        gfIconView3.addLoader(gfAppController);

        GameFeatIconView gfIconView4 = (GameFeatIconView) view.findViewById(R.id.gf_icon4_title);
        gfIconView4.addLoader(gfAppController);

        GameFeatIconView gfIconView5 = (GameFeatIconView) view.findViewById(R.id.gf_icon5_title);
        gfIconView5.addLoader(gfAppController);

        GameFeatIconView gfIconView6 = (GameFeatIconView) view.findViewById(R.id.gf_icon6_title);
        gfIconView6.addLoader(gfAppController);


        return view;
    }

    @Override
    public void onResume() {
        // Relies on gfAppController from onCreateView, which the fragment lifecycle runs before
        // onResume.
        gfAppController.startIconAd();
        //SEの初期化
        soundId_decision = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.decision1);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Icon ads stop in onStop rather than onPause, so they keep running while the fragment is
        // paused but still visible.
        gfAppController.stopIconAd();

    }
}

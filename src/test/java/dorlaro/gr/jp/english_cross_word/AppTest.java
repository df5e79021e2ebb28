/*
 * Exercises the app from its launcher entry point, MyActivity, under Robolectric: the opening
 * screen, the lesson list, typing in a lesson, saved progress, ads and the rate dialog. Effects
 * with no visible result, such as analytics hits and ad displays, are checked through the log
 * lines ShadowLog captured, using countLogged and logged. Intents the activity starts are read
 * back with getNextStartedActivity. After clicks that swap fragments, the main looper is idled so
 * the new views exist before they are looked up. LessonsTest.openLesson is shared to reach a
 * lesson screen.
 */
package dorlaro.gr.jp.english_cross_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs around the lessons, each through MyActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Lesson 1's answers, one letter per cell: character k-1 belongs in editText k, so cells 6, 9,
     * 14 and 18 hold T, Y, P and E. Its length also serves as the number of the last cell.
     */
    private static final String LESSON_1 = "CARDLTATYSHEEPSEAE";

    /**
     * setup() runs create, start and resume, so the returned activity already shows its first
     * screen.
     */
    private static MyActivity start() {
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    /**
     * Counts the captured messages under the tag that contain the text anywhere, so a longer
     * message still matches; logged only asks whether the count is above zero.
     */
    private static int countLogged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    private static boolean logged(String tag, String text) {
        return countLogged(tag, text) > 0;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds the cell by its id name, editText1, editText2 and so on, so a cell number computed at
     * run time can be turned into a view.
     */
    private static EditText cell(Activity activity, int number) {
        int id = activity.getResources().getIdentifier("editText" + number, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    /**
     * Sends down, move and up at one time, starting at (150, 150) and shifted by dx and dy. (0, 0)
     * is a plain press, (0, -130) a slide up, and (-130, 0) or (130, 0) a slide left or right.
     */
    private static void flick(View key, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 150, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150 + dx, 150 + dy, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 150 + dx, 150 + dy, 0));
    }

    @Test
    public void startShowsTheOpeningScreenWithBannerAndHit() {
        MyActivity activity = start();
        // Runs the work posted to the main looper, so fragment changes and layout are done before
        // views are measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PLAY", text(activity, R.id.button_opening_start));
        LinearLayout main = activity.findViewById(R.id.mainLayout);
        assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof AdView);
        // Heights above zero show the content area and the PLAY button were laid out, and a bottom
        // within the decor view's height shows the button fits on screen.
        assertTrue(activity.findViewById(R.id.fragment_content).getHeight() > 0);
        View play = activity.findViewById(R.id.button_opening_start);
        assertTrue(play.getHeight() > 0 && LessonsTest.bottom(play) <= activity.getWindow().getDecorView().getHeight());
        assertTrue(logged("Tracker", "appview Main"));
        assertTrue(logged("GameFeat", "activated"));

        // Recreating the activity, as a rotation does, must leave exactly one child in
        // fragment_content, not a second opening fragment on top of the restored one.
        MyActivity turned = Robolectric.buildActivity(MyActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.fragment_content)).getChildCount());
    }

    @Test
    public void openingButtonsRateShareAndShowOtherApps() {
        MyActivity activity = start();
        activity.findViewById(R.id.button_opening_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(RateThisApp.MARKET_URL, rate.getDataString());
        // The rate button must also play the decision1 sound through the shared pool.
        assertTrue(shadowOf(Music_Assets.soundPool).wasResourcePlayed(R.raw.decision1));

        activity.findViewById(R.id.button_opening_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Get the best crossword puzzle"));

        activity.findViewById(R.id.button_opening_other_app).performClick();
        assertTrue(logged("GameFeat", "wall shown"));

        // From here on, Robolectric throws ActivityNotFoundException for intents nothing can
        // handle, as on a device with no store app; the rate click must neither crash nor finish
        // the activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button_opening_rate).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playListsEveryLessonWithItsStoredPercentage() {
        MyActivity activity = start();
        // Percentages are stored as strings keyed by lesson number, and must be written before
        // PLAY builds the list so the adapter reads them.
        activity.getSharedPreferences("ALL_LESSON_COMPLETE_PERCENT", Activity.MODE_PRIVATE).edit()
                .putString("1", "100").putString("2", "45").commit();
        activity.findViewById(R.id.button_opening_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listView_lesson_selection_list);
        assertTrue(list.getHeight() > 0);
        // One row for each of the 58 lessons.
        assertEquals(58, list.getAdapter().getCount());

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("LESSON  1", ((TextView) first.findViewById(R.id.textview_lessonnum_custom_row_lesson_selection_list)).getText().toString());
        assertEquals("100%", ((TextView) first.findViewById(R.id.textview_accuracy_rate_row_lesson_selection_list)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView_clear_row_lesson_selection_list).getVisibility());
        // the row is recycled for lesson 2, which is not cleared
        View second = list.getAdapter().getView(1, first, list);
        // Passing lesson 1's row back as the recycled view checks that the adapter hides the clear
        // mark again, instead of keeping the one that lesson 1 showed.
        assertEquals("45%", ((TextView) second.findViewById(R.id.textview_accuracy_rate_row_lesson_selection_list)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.imageView_clear_row_lesson_selection_list).getVisibility());
        // Labels keep two spaces after LESSON, so "LESSON  58" minus its first eight characters is
        // "58".
        assertEquals("58", ((TextView) list.getAdapter().getView(57, null, list)
                .findViewById(R.id.textview_lessonnum_custom_row_lesson_selection_list)).getText().toString().substring(8));
    }

    @Test
    public void lessonOnePlayedWithTheFlickKeyboard() {
        MyActivity activity = LessonsTest.openLesson(1);
        // Focus decides which cell a key writes into.
        cell(activity, 6).requestFocus();
        flick(activity.findViewById(R.id.button8), 0, 0);      // T, a press
        flick(activity.findViewById(R.id.button9), 0, -130);   // Y, a slide up
        flick(activity.findViewById(R.id.button7), 0, 0);      // P
        flick(activity.findViewById(R.id.button3), -130, 0);   // E, a slide left
        // Each key writes into the focused cell and moves focus along the word, here through cells
        // 6, 9, 14 and 18, and focus must end on 18.
        assertEquals("TYPE", cell(activity, 6).getText().toString() + cell(activity, 9).getText()
                + cell(activity, 14).getText() + cell(activity, 18).getText());
        assertTrue(cell(activity, 18).isFocused());
        // 4 correct out of 18 cells: 4/18 = 0.222, truncated to 22%.
        assertEquals("22%", text(activity, R.id.success_percentage_textView));

        // Typing into a filled cell overwrites it; the wrong S leaves 3 correct, and 3/18
        // truncates to 16%.
        flick(activity.findViewById(R.id.button7), 130, 0);    // S, a slide right, replaces the E
        assertEquals("S", cell(activity, 18).getText().toString());
        View delete = activity.findViewById(R.id.button9_1);
        assertEquals("DELETE", ((TextView) delete).getText().toString());
        flick(delete, 0, 0);
        assertEquals("", cell(activity, 18).getText().toString());
        // Clearing a wrong letter leaves the count at 3 of 18, still 16%.
        assertEquals("16%", text(activity, R.id.success_percentage_textView));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button2_1).getVisibility());
    }

    @Test
    public void leavingALessonSavesItAndReopeningRestoresIt() {
        MyActivity activity = LessonsTest.openLesson(1);
        // C and A match lesson 1 and X does not, so 2 of 18 cells are right: 2/18 = 0.111, shown
        // as 11%.
        cell(activity, 1).setText("C");
        cell(activity, 2).setText("A");
        cell(activity, 3).setText("X");
        // Leaving a lesson must save both the letters and the percentage, then return to the list,
        // whose first visible row shows the new value.
        activity.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listView_lesson_selection_list);
        assertEquals("11%", ((TextView) list.getChildAt(0)
                .findViewById(R.id.textview_accuracy_rate_row_lesson_selection_list)).getText().toString());

        SharedPreferences percent = activity.getSharedPreferences("ALL_LESSON_COMPLETE_PERCENT", Activity.MODE_PRIVATE);
        // The percentage is stored without its % sign, under the lesson number.
        assertEquals("11", percent.getString("1", null));

        // A new activity shows the saved letters and percentage come back from storage, not from
        // the earlier activity's views.
        activity = start();
        activity.findViewById(R.id.button_opening_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.listView_lesson_selection_list);
        assertEquals("11%", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.textview_accuracy_rate_row_lesson_selection_list)).getText().toString());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening lesson 1 puts each saved letter back in its cell, leaves the untouched cells
        // empty and recomputes 11%.
        assertEquals("CAX", cell(activity, 1).getText().toString() + cell(activity, 2).getText() + cell(activity, 3).getText());
        assertEquals("", cell(activity, 4).getText().toString());
        assertEquals("11%", text(activity, R.id.success_percentage_textView));
    }

    @Test
    public void everyThirdCompletionShowsTheInterstitial() {
        MyActivity activity = LessonsTest.openLesson(1);
        // Filling all 18 cells correctly is the first completion and must show success_background.
        for (int k = 1; k <= LESSON_1.length(); k++) {
            cell(activity, k).setText(LESSON_1.substring(k - 1, k));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_background).getVisibility());
        EditText last = cell(activity, LESSON_1.length());
        // Clearing and retyping the last cell completes the lesson again; the second completion
        // shows no interstitial, and the third shows one.
        last.setText("");
        last.setText("E");
        assertEquals(0, countLogged("InterstitialAd", "shown"));
        last.setText("");
        last.setText("E");
        assertEquals(1, countLogged("InterstitialAd", "shown"));
    }

    @Test
    public void systemBackShowsTheInterstitialThenGoesBack() {
        MyActivity activity = start();
        activity.onBackPressed();
        // The system back key on the opening screen must log an interstitial for this ad unit and
        // then finish the activity.
        assertTrue(logged("InterstitialAd", "shown ca-app-pub-0000000000000000/0000000003"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogAfterEnoughLaunchesAndDaysNeverAfterNoThanks() {
        // The first start stores now as install_date and 1 as launch_times, too soon and too few
        // for the dialog.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("RATE_THIS_APP", Activity.MODE_PRIVATE);
        // Moves install_date 8 days back, past the 7-day minimum, and leaves the count one launch
        // short, so the next start's launch meets the threshold.
        rate.edit().putLong("install_date", System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000)
                .putInt("launch_times", RateThisApp.LAUNCH_TIMES - 1).commit();

        MyActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // "Rate now" must open the store link and set opt_out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RateThisApp.MARKET_URL, shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing opt_out by hand lets the next start show a fresh dialog, because the counters
        // still pass.
        rate.edit().putBoolean("opt_out", false).commit();
        start();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start();
        // After "No, thanks", another start shows no new dialog, so the latest one is still the
        // one just answered.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == again);

        rate.edit().putBoolean("opt_out", false).commit();
        // With no store app, "Rate now" must still leave opt_out set, since the flag is committed
        // before the launch fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rate.getBoolean("opt_out", false));
    }

    @Test
    public void unusedPiecesWorkAsWritten() {
        MyActivity activity = start();
        ArrayList<EditText> cells = new ArrayList<>();
        // Against the answers A to H, the cells A, B and D match while X and the blanks do not:
        // 3/8 = 0.375, shown truncated as 37%.
        for (String letter : Arrays.asList("A", "B", "", "D", "X", "", "", "")) {
            EditText cell = new EditText_test(activity);
            cell.setText(letter);
            cells.add(cell);
        }
        TextView percentage = new TextView(activity);
        new CheckAnswer(cells, new String[] {"A", "B", "C", "D", "E", "F", "G", "H"}, percentage).check();
        assertEquals("37%", percentage.getText().toString());

        // The positive button of TestDialogFragment's dialog must close it.
        new MyActivity.TestDialogFragment().show(activity.getFragmentManager(), "test");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}

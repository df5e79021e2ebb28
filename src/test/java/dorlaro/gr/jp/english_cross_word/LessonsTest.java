/*
 * Runs three checks against every lesson listed in lesson_answers.txt, each opening the lesson
 * through PLAY and the lesson list on a 360x640dp xhdpi screen. lessons() turns each answer line
 * into a pair of lesson number and answers, which the runner passes to the constructor. Cells are
 * editText1 to editTextN, where N is the answer length, and cell k takes answer letter k-1.
 * Highlighting is read from cell background colours: lit() counts every non-white cell as part of
 * the lit word, focused() finds the cells in the focused colour, and whiten() resets them so only
 * the next focus or tap paints. words() rebuilds the grid's words from the lesson's layout file to
 * compare against.
 */
package dorlaro.gr.jp.english_cross_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Every lesson, opened from the lesson list as a player opens it, on a 360x640dp phone. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LessonsTest {

    /**
     * The {0} puts the lesson number into each run's name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "lesson {0}")
    public static List<Object[]> lessons() throws IOException {
        List<Object[]> lessons = new ArrayList<>();
        // Read from the test classpath. Lines starting with # are skipped, and every other line is
        // split at a single space into a lesson number and its answer string.
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                LessonsTest.class.getResourceAsStream("/lesson_answers.txt"), StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (!line.startsWith("#")) {
                String[] parts = line.split(" ");
                lessons.add(new Object[] {Integer.parseInt(parts[0]), parts[1]});
            }
        }
        return lessons;
    }

    private final int lesson;
    private final String answers;
    private MyActivity activity;

    public LessonsTest(int lesson, String answers) {
        this.lesson = lesson;
        this.answers = answers;
    }

    /**
     * List positions count from zero, so lesson n is row n-1. Idling after each click lets the
     * fragment swap finish before the next lookup; AppTest reuses this method.
     */
    static MyActivity openLesson(int lesson) {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        activity.findViewById(R.id.button_opening_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listView_lesson_selection_list);
        list.performItemClick(list.getAdapter().getView(lesson - 1, null, list), lesson - 1, lesson - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * T is taken from the caller, so a view of the wrong type fails only at the caller's use of
     * the result.
     */
    private <T extends View> T view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private EditText cell(int number) {
        EditText cell = view("editText" + number);
        assertNotNull("cell " + number, cell);
        return cell;
    }

    /**
     * Assumes every cell's background is a plain ColorDrawable; any other drawable fails the cast.
     */
    private int color(int number) {
        return ((ColorDrawable) cell(number).getBackground()).getColor();
    }

    private Set<Integer> lit() {
        Set<Integer> lit = new HashSet<>();
        for (int k = 1; k <= answers.length(); k++) {
            if (color(k) != Color.WHITE) {
                lit.add(k);
            }
        }
        return lit;
    }

    private Set<Integer> focused() {
        Set<Integer> focused = new HashSet<>();
        for (int k = 1; k <= answers.length(); k++) {
            if (color(k) == activity.getResources().getColor(R.color.grid_item_focused)) {
                focused.add(k);
            }
        }
        return focused;
    }

    private void whiten() {
        for (int k = 1; k <= answers.length(); k++) {
            cell(k).setBackgroundColor(Color.WHITE);
        }
    }

    private String hint() {
        return ((TextView) activity.findViewById(R.id.hint_textView)).getText().toString();
    }

    /** The words of the lesson's layout: runs of two or more neighbouring cells, across and down. */
    private List<List<Integer>> words() throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/layout/fragment_lesson_" + lesson + ".xml")),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("editText(\\d+)\" style=\"@style/GridCell\" android:layout_row=\"(\\d+)\" android:layout_column=\"(\\d+)\"")
                .matcher(xml);
        // The key row*100+column orders the TreeMap by row, then column. It makes a step of 1 the
        // next column and a step of 100 the next row, which holds while a grid stays under 100
        // columns.
        Map<Integer, Integer> at = new TreeMap<>();
        while (m.find()) {
            at.put(Integer.parseInt(m.group(2)) * 100 + Integer.parseInt(m.group(3)), Integer.parseInt(m.group(1)));
        }
        // Every answer letter must have exactly one cell in the layout.
        assertEquals(answers.length(), at.size());
        List<List<Integer>> words = new ArrayList<>();
        // Across words are collected first, then down words.
        for (int step : new int[] {1, 100}) {
            for (int place : at.keySet()) {
                // A place starts a word only when the cell before it is empty and the cell after
                // it is not. Cells at row 1, columns 2 to 4 give keys 102, 103 and 104, and only
                // 102 starts, giving that three-cell word; a lone cell starts none.
                if (at.containsKey(place - step) || !at.containsKey(place + step)) {
                    continue;
                }
                List<Integer> word = new ArrayList<>();
                for (int p = place; at.containsKey(p); p += step) {
                    word.add(at.get(p));
                }
                words.add(word);
            }
        }
        return words;
    }

    /**
     * The view's bottom edge in window coordinates: its top y plus its height.
     */
    static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    /** The fill of a key: a dimmed key has a plain colour, the others a border drawable. */
    private static int fill(Drawable background) {
        // A GradientDrawable holds its fill as a ColorStateList, whose default colour is the one
        // used when no state applies.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : ((GradientDrawable) background).getColor().getDefaultColor();
    }

    @Test
    public void aPressedKeyLightsAndACancelledGesturePutsTheKeyboardBack() {
        activity = openLesson(lesson);
        cell(1).requestFocus();
        int normal = fill(activity.getDrawable(R.drawable.keyboard_border_normal));
        int touched = fill(activity.getDrawable(R.drawable.keyboard_border_touched));
        // Keys 2 to 9 are pressed in turn; key 1 is only checked to be back to normal after each
        // cancel.
        for (int k = 2; k <= 9; k++) {
            long now = SystemClock.uptimeMillis();
            view("button" + k).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 150, 0));
            assertEquals("pressed key " + k, touched, fill(view("button" + k).getBackground()));
            // A cancel, unlike an up, must restore the normal fill on all nine keys.
            view("button" + k).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 150, 150, 0));
            for (int other = 1; other <= 9; other++) {
                assertEquals("key " + other + " after a cancel on key " + k, normal, fill(view("button" + other).getBackground()));
            }
        }
        assertEquals("DELETE", this.<Button>view("button9_1").getText().toString());
        assertEquals(View.VISIBLE, view("button9_1").getVisibility());
    }

    @Test
    public void typingEveryAnswerCompletesTheLesson() {
        activity = openLesson(lesson);
        LinearLayout main = activity.findViewById(R.id.mainLayout);
        View banner = main.getChildAt(main.getChildCount() - 1);
        // The banner's top edge, which nothing the player needs may go below.
        int bannerTop = bottom(banner) - banner.getHeight();
        assertTrue("banner", banner.getHeight() > 0 && bottom(banner) <= activity.getWindow().getDecorView().getHeight());
        assertTrue("last grid row", bottom(cell(answers.length())) <= bannerTop);
        assertTrue("DELETE key", bottom(activity.findViewById(R.id.button9_1)) <= bannerTop);
        TextView percentage = activity.findViewById(R.id.success_percentage_textView);
        for (int k = 1; k <= answers.length(); k++) {
            cell(k).setText(answers.substring(k - 1, k));
            // The expected percentage is truncated: with 18 cells, after cell 4 it is
            // (int)(4/18*100) = 22%.
            assertEquals("after cell " + k, (int) (((float) k / answers.length()) * 100) + "%", percentage.getText().toString());
        }
        assertEquals("100%", percentage.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.success_background).getVisibility());
    }

    @Test
    public void eachCellLightsAWordThroughItAndTypingFollowsIt() throws IOException {
        activity = openLesson(lesson);
        List<List<Integer>> words = words();
        // The hint seen for each word, keyed by the word's cell set, so every later view of the
        // same word must show the same hint.
        Map<Set<Integer>, String> clues = new HashMap<>();

        for (int k = 1; k <= answers.length(); k++) {
            // One set per word through cell k: one for a cell in a single word, two at a crossing.
            List<Set<Integer>> through = new ArrayList<>();
            for (List<Integer> word : words) {
                if (word.contains(k)) {
                    through.add(new HashSet<>(word));
                }
            }
            whiten();
            // Calls the focus listener directly, so the highlight runs even when cell k already
            // has focus and requestFocus would change nothing.
            cell(k).getOnFocusChangeListener().onFocusChange(cell(k), true);
            Set<Integer> first = lit();
            assertTrue("focus on cell " + k + " lit " + first, through.contains(first));
            assertEquals("cell " + k, Collections.singleton(k), focused());
            // The first time a word is lit, getOrDefault returns the current hint and the check
            // passes; after that the hint must match the stored one.
            assertEquals("clue of " + first + " from cell " + k, clues.getOrDefault(first, hint()), hint());
            clues.put(first, hint());

            cell(k).performClick();
            Set<Integer> tapped = lit();
            assertTrue("tap on cell " + k + " lit " + tapped, through.contains(tapped));
            // At a crossing each tap switches direction: the first tap lights the other word, and
            // the second brings back the first.
            if (through.size() == 2) {
                assertNotEquals("tap on crossing " + k, first, tapped);
                assertEquals("clue of " + tapped + " from cell " + k, clues.getOrDefault(tapped, hint()), hint());
                clues.put(tapped, hint());
                cell(k).performClick();
                assertEquals("second tap on crossing " + k, first, lit());
                assertEquals("clue of " + first + " from a tap on cell " + k, clues.get(first), hint());
            }
        }
        // Every word must have been lit at least once, and no two words may share a hint.
        assertEquals("words with a clue", words.size(), clues.size());
        assertEquals("words with a clue of their own", words.size(), new HashSet<>(clues.values()).size());

        for (List<Integer> word : words) {
            for (int k = 1; k <= answers.length(); k++) {
                cell(k).setText("");
            }
            EditText start = cell(word.get(0));
            // If the start cell already has focus, moving focus away first makes the next
            // requestFocus a real focus change that paints the word.
            if (start.isFocused()) {
                cell(word.get(1)).requestFocus();
            }
            whiten();
            start.requestFocus();
            // Focus may light the crossing word instead, and one tap switches to this one.
            if (!lit().equals(new HashSet<>(word))) {
                start.performClick();
            }
            assertEquals(new HashSet<>(word), lit());
            // Each typed letter must move focus to the word's next cell, in order, with only that
            // cell in the focused colour.
            for (int i = 0; i < word.size(); i++) {
                EditText now = cell(word.get(i));
                assertTrue("word " + word + " at cell " + word.get(i), now.isFocused());
                assertEquals("word " + word + " at cell " + word.get(i), Collections.singleton(word.get(i)), focused());
                now.setText(answers.substring(word.get(i) - 1, word.get(i)));
            }
        }
    }
}

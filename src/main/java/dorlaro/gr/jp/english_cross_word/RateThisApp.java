/*
 * Decides when to ask the user to rate the app, keeping its counters in a private
 * SharedPreferences file. onStart records the first-launch time and counts launches.
 * showRateDialogIfNeeded reads the same keys and shows a three-button dialog once both the launch
 * count and the elapsed days reach their thresholds, unless the user has opted out. "Rate now" and
 * "No, thanks" set the opt-out flag, while "Later" resets both counters.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough over enough days.
 */
public class RateThisApp {
    private static final String PREF_NAME = "RATE_THIS_APP";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";
    static final int LAUNCH_TIMES = 10;
    static final long INSTALL_DAYS = 7;
    static final String MARKET_URL = "market://details?id=jp.gr.dorlaro.easy_english_crossword";

    /**
     * Records the first launch and counts every launch.
     */
    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A stored 0 means no date yet, so only the first call writes one and later launches keep
        // the original date.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // Read, add one and write back on every call, so a fresh file goes from 0 to 1.
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.commit();
    }

    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Whole days since the stored date, truncated, so 8.5 days counts as 8. With no date
        // stored the subtraction starts from 0 and gives a very large count, so then only the
        // opt-out flag and the launch count can hold the dialog back.
        long days = (System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, 0)) / (24L * 60 * 60 * 1000);
        // Both thresholds are inclusive: the dialog can appear from the 10th launch and from day 7
        // on.
        if (pref.getBoolean(KEY_OPT_OUT, false) || pref.getInt(KEY_LAUNCH_TIMES, 0) < LAUNCH_TIMES || days < INSTALL_DAYS) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opt-out is committed before startActivity, so it still holds when no
                        // store app exists and the catch below swallows the exception.
                        pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL)));
                        } catch (ActivityNotFoundException e) {
                            // No store app handles market: links, so the dialog only closes.
                        }
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counting starts over, so the dialog comes back after as many launches and days again.
                        pref.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis()).putInt(KEY_LAUNCH_TIMES, 0).commit();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Like "Rate now", this sets the flag that stops every later dialog.
                        pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
                    }
                })
                .show();
    }
}

/*
 * Hands out the app's analytics trackers. Each tracker is built from the GoogleAnalytics instance
 * and one fixed property id the first time its name is asked for, and the same tracker is returned
 * after that.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: keeps one analytics tracker per TrackerName.
 */
public class AnalyticsApp extends Application {
    private static final String PROPERTY_ID = "UA-00000000-1";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

    public synchronized Tracker getTracker(TrackerName trackerName) {
        // Because the method is synchronized, two threads asking at once for a name with no
        // tracker yet still create only one.
        if (!trackers.containsKey(trackerName)) {
            trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return trackers.get(trackerName);
    }
}

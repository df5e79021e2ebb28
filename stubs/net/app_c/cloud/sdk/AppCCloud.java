// Stand-in for the AppC Cloud SDK (the ad service is not rebuilt): its simple ad is a plain empty View.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.view.View;

public class AppCCloud {
    public final Ad Ad;

    public AppCCloud(Activity activity) {
        Ad = new Ad(activity);
    }

    public AppCCloud start() {
        return this;
    }

    public void finish() {
    }

    public static class Ad {
        private final Activity activity;

        Ad(Activity activity) {
            this.activity = activity;
        }

        public View loadSimpleView() {
            return new View(activity);
        }
    }
}

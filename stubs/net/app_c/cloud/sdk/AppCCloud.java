// Stand-in for the AppC Cloud SDK (the ad service is not rebuilt): its simple ad is a plain empty View, a 50dp strip across the width.
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
            View view = new View(activity);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(50 * activity.getResources().getDisplayMetrics().density)));
            return view;
        }
    }
}

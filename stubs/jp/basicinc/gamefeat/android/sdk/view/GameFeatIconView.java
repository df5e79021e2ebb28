// Stand-in for the GameFeat SDK's icon view (the ad service is not rebuilt): a plain View that shows no icon.
package jp.basicinc.gamefeat.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class GameFeatIconView extends View {

    public GameFeatIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLoader(GameFeatAppController controller) {
    }
}

package stubs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad networks (interstitial, Vungle and Unity Ads videos, bottom banner).
 * No ad is served: each is ready and plays to its end; the banner is a solid blue bar.
 */
public class Ad {

    public int shown;

    public boolean isReady() {
        return true;
    }

    /** Returns whether the ad played to its end. */
    public boolean show() {
        shown++;
        return true;
    }

    /** Adds a hidden banner along the bottom of the activity. */
    public static View banner(Activity activity) {
        View bar = new View(activity);
        bar.setBackgroundColor(0xFF285AA0);
        bar.setVisibility(View.GONE);
        activity.addContentView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
        return bar;
    }
}

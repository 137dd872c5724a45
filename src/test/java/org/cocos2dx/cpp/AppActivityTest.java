/*
 * Robolectric tests that drive the activity only through BridgeJNI's static calls and compare the
 * text NativeGame.report builds. Each test gets a new activity whose setup runs onCreate and so
 * registers it as the game handler. report first runs pending main-thread work, then lists started
 * activities, fired alarms, notifications and native callbacks, in that order.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import stubs.Billing;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * JUnit builds this for each test, so the activity PublicService holds is the one the test
     * checks.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    private String report() {
        return NativeGame.report(activity);
    }

    @Test
    public void adsShowAndVideosReportTheirEnd() {
        BridgeJNI.showInterstritial();
        BridgeJNI.showUnityAds();
        BridgeJNI.showVungle();
        assertEquals("native OnUnitAdsVideoFinished true\nnative OnVungleVideoFinished true\n", report());
        // The interstitial's result goes to no native callback, so only its show count proves it
        // ran.
        assertEquals(1, activity.interstitial.shown);
        assertTrue(BridgeJNI.getUnityAds() && BridgeJNI.getVungle());
    }

    @Test
    public void bannerShowsAndHides() {
        BridgeJNI.showAds();
        // Called only to run pending main-thread work before the check.
        report();
        assertTrue(activity.banner.isShown());
        BridgeJNI.hideAds();
        report();
        assertFalse(activity.banner.isShown());
    }

    @Test
    public void rateAndMoreGamesOpenTheStore() {
        BridgeJNI.rate();
        BridgeJNI.moreGames();
        assertEquals("started market://search?q=pub:Tormelin\nstarted market://details?id=com.tormelin.musicmaster\n", report());
    }

    @Test
    public void pushNotifiesAtOnce() {
        BridgeJNI.push("New songs");
        assertEquals("notification New songs, opens org.cocos2dx.cpp.AppActivity\n", report());
    }

    /** Made in one frame, before the UI thread runs: each call keeps its own arguments. */
    @Test
    public void shareOpensTheChooserAndLocalPushNotifiesWhenItsAlarmGoesOff() {
        BridgeJNI.share("I scored", 42);
        BridgeJNI.localPush("Come back", 60);
        assertEquals("started chooser I scored 42\nalarm in 60 s, fired\nnotification Come back, opens org.cocos2dx.cpp.AppActivity\n", report());
    }

    @Test
    public void billingReportsOwnedItemsAndPurchasesOnlyWhenPaid() {
        // With the default Billing nothing is owned, so this init reports nothing and the buy
        // fails.
        BridgeJNI.GoogleItemInit("coins,songs");
        BridgeJNI.GoogleItemBuy("coins");
        assertEquals("native OnGoogleItemBuyFailed\n", report());
        // The activity reads this field on every call, so after the swap songs is owned and every
        // purchase succeeds.
        activity.billing = new Billing() {
            public boolean isOwned(String item) {
                return item.equals("songs");
            }

            public boolean buy(String item) {
                return true;
            }
        };
        BridgeJNI.GoogleItemInit("coins,songs");
        BridgeJNI.GoogleItemBuy("coins");
        assertEquals("native OnGoogleItemOwned songs\nnative OnGoogleItemBuyOk coins\n", report());
    }

    @Test
    public void backKeyGoesToTheGameInsteadOfClosing() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("native OnBackPressed\n", report());
        // onBackPressed skips super, so the activity stays open.
        assertFalse(activity.isFinishing());
    }
}

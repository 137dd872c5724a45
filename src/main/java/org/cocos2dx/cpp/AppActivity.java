/*
 * Carries out on Android what the game asks through BridgeJNI. onCreate builds the banner and
 * registers this activity with PublicService, and from then on the public methods show ads, open
 * the store or a share sheet, post or schedule notifications, or query billing. Outcomes go back
 * through the BridgeJNI On... callbacks. The ad, billing and banner fields are read on each call,
 * so a new billing object takes effect on the next call.
 */
package org.cocos2dx.cpp;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.view.View;

import stubs.Ad;
import stubs.Billing;

/** The game's activity: does on the Android side what each BridgeJNI call asks. */
public class AppActivity extends Activity implements GameHandlerInterface {

    private final Handler handler = new Handler(Looper.getMainLooper());
    final Ad interstitial = new Ad(), unityAds = new Ad(), vungle = new Ad();
    Billing billing = new Billing();
    View banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        banner = Ad.banner(this);
        PublicService.getInstance().setGameHandler(this);
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, Back never finishes the activity; the game alone decides what
        // Back does.
        BridgeJNI.OnBackPressed();
    }

    public boolean showGameInterstitialAd() {
        return interstitial.show();
    }

    public boolean getUnityAds() {
        return unityAds.isReady();
    }

    public void showUnityAds() {
        // The game learns through the callback whether the video played to its end; showVungle
        // does the same.
        BridgeJNI.OnUnitAdsVideoFinished(unityAds.show());
    }

    public boolean getVungle() {
        return vungle.isReady();
    }

    public void showVungle() {
        BridgeJNI.OnVungleVideoFinished(vungle.show());
    }

    public void rate() {
        openStore("details?id=" + getPackageName());
    }

    public void gotoMore() {
        openStore("search?q=pub:Tormelin");
    }

    private void openStore(String query) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
    }

    public void push(String info) {
        showPush(this, info);
    }

    /** Shows the text as a notification that opens the game. */
    static void showPush(Context context, String info) {
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), 0);
        // The notification id is the hash of the text, so posting the same text again replaces the
        // earlier notification instead of adding one.
        Notification notification = new Notification.Builder(context).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentText(info).setAutoCancel(true).setContentIntent(open).build();
        ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).notify(info.hashCode(), notification);
    }

    /** Shows a local push when its alarm goes off. */
    public static class LocalPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppActivity.showPush(context, intent.getStringExtra("info"));
        }
    }

    public void showAds() {
        banner.setVisibility(View.VISIBLE);
    }

    public void hideAds() {
        banner.setVisibility(View.GONE);
    }

    public void GoogleItemBuy(String info) {
        // Only a successful buy reports the item's name; every failure gets the same callback with
        // no argument.
        if (billing.buy(info)) {
            BridgeJNI.OnGoogleItemBuyOk(info);
        } else {
            BridgeJNI.OnGoogleItemBuyFailed();
        }
    }

    public void GoogleItemInit(String info) {
        // info is a comma list, so "coins,songs" checks coins and then songs; parts are not
        // trimmed, an empty string checks one empty name, and unowned items get no callback.
        for (String item : info.split(",")) {
            if (billing.isOwned(item)) {
                BridgeJNI.OnGoogleItemOwned(item);
            }
        }
    }

    public void share(String info, int score) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, info + " " + score);
        startActivity(Intent.createChooser(send, null));
    }

    public void moreGames() {
        gotoMore();
    }

    /**
     * The delay is computed in long, so 60 s gives now plus 60000 ms and large second counts do
     * not overflow int.
     */
    public void localPush(String info, int seconds) {
        Intent intent = new Intent(this, LocalPushReceiver.class).putExtra("info", info);
        // The request code is the hash of the text and FLAG_UPDATE_CURRENT is set, so scheduling
        // the same text again reuses one PendingIntent and AlarmManager replaces the earlier
        // alarm.
        PendingIntent alarm = PendingIntent.getBroadcast(this, info.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L, alarm);
    }

    public void loadHandlerPostMethod(Runnable runnable) {
        // Returns at once; the runnable runs later on the main thread, in posting order.
        handler.post(runnable);
    }
}

/*
 * Each native callback here does no game work and only appends its name and arguments to the
 * shared calls list, which report prints after the started activities, alarms and notifications
 * and then clears. Each -Dcalls entry such as OnVungleVideoFinished:true is split on colons, and
 * its arguments are converted to int or boolean to match the method's parameter types.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Stand-in for the game's native side (cocos2d-x and the game's C++): as a shadow of BridgeJNI it
 * records the native calls; as a test it makes the BridgeJNI calls in -Dcalls and prints what came back.
 */
@Implements(BridgeJNI.class)
@RunWith(RobolectricTestRunner.class)
public class NativeGame {

    static final List<String> calls = new ArrayList<>();

    @Implementation protected static void OnBackPressed() { calls.add("OnBackPressed"); }
    @Implementation protected static void OnGoogleItemBuyFailed() { calls.add("OnGoogleItemBuyFailed"); }
    @Implementation protected static void OnGoogleItemBuyOk(String item) { calls.add("OnGoogleItemBuyOk " + item); }
    @Implementation protected static void OnGoogleItemOwned(String item) { calls.add("OnGoogleItemOwned " + item); }
    @Implementation protected static void OnVungleVideoFinished(boolean ok) { calls.add("OnVungleVideoFinished " + ok); }
    @Implementation protected static void OnUnitAdsVideoFinished(boolean ok) { calls.add("OnUnitAdsVideoFinished " + ok); }
    @Implementation protected static void OnAdsImageDownloadOk(String item, String url) { calls.add("OnAdsImageDownloadOk " + item + " " + url); }

    /** Runs the main looper, fires the alarms and tells what came back since the last report. */
    static String report(AppActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        String out = "";
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            out += "started " + (shared == null ? intent.getData() : "chooser " + shared.getStringExtra(Intent.EXTRA_TEXT)) + "\n";
        }
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            out += "alarm in " + Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / 1000.0) + " s, fired\n";
            alarms.fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            out += "notification " + notification.extras.getString(Notification.EXTRA_TEXT) + ", opens " + open.getComponent().getClassName() + "\n";
        }
        notifications.cancelAll();
        for (String call : calls) {
            out += "native " + call + "\n";
        }
        calls.clear();
        return out;
    }

    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] parts = call.split(":");
            for (Method method : BridgeJNI.class.getMethods()) {
                if (method.getName().equals(parts[0])) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < args.length; i++) {
                        String arg = parts[i + 1];
                        args[i] = types[i] == int.class ? Integer.valueOf(arg) : types[i] == boolean.class ? Boolean.valueOf(arg) : arg;
                    }
                    System.out.println(call + " -> " + method.invoke(null, args));
                }
            }
        }
        System.out.println(report(activity) + "banner " + (activity.banner.isShown() ? "shown" : "hidden"));
    }
}

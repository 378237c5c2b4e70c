/*
 * Stands in for Unity and the player in the Robolectric tests. The helpers share Robolectric's
 * global state: the log, which sent reads and then clears; the latest shown dialog, which type and
 * press act on; and the main looper's fake clock, which idle advances. A test must therefore idle
 * before asserting on anything the code posts. Each call to sent returns only what arrived since
 * the previous call.
 */
package com.galrovel.helper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galrovel.mergepool.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests and the example do in Unity's and the player's place. */
final class Game {

    static UnityPlayerActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the plugin's onCreate hooks
        // have all run when this returns.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** Lets the given seconds pass on the main thread, running what falls due. */
    static void idle(int seconds) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // idle first runs tasks already due, so idle(0) still delivers posted answers. idleFor
        // then moves the clock and runs delayed tasks in time order.
        looper.idle();
        looper.idleFor(Duration.ofSeconds(seconds));
    }

    /** The Unity messages sent since the last call. */
    static List<String> sent() {
        List<String> messages = new ArrayList<>();
        // The UnityPlayer stub logs each UnitySendMessage under the tag Unity, so the list keeps
        // the order in which messages were sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        // Clearing makes the next call return only newer messages. It drops logs under other tags
        // as well.
        ShadowLog.clear();
        return messages;
    }

    static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; otherwise a connected Wi-Fi network is
        // installed.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The bottom banner container that GalrovelBannerAds laid over the game. */
    static FrameLayout banner(UnityPlayerActivity game) {
        // Child 0 of the content frame is the Unity player and child 1 the banner container, so
        // the banner must be added after setContentView for this index to hold.
        return (FrameLayout) ((FrameLayout) game.findViewById(android.R.id.content)).getChildAt(1);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills the EditText with the id android.R.id.edit in the latest dialog, so the account
     * dialogs must use that id for typing to reach them.
     */
    static void type(String text) {
        ((EditText) dialog().findViewById(android.R.id.edit)).setText(text);
    }

    static void press(int button) {
        // Idles after the click, so anything the click posts has run before the caller asserts.
        dialog().getButton(button).performClick();
        idle(0);
    }
}
